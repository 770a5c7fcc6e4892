/*
 * Mutable record of a line: line number and name, an int up/down flag, and the names of its first
 * and last stations.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * Describe: 车站
 */

public class GetLineByStation {

    private String lineNo;
    private String lineName;
    /**
     * Held as an int here but as a String in BusCollection.
     */
    private int    isUpDown;
    private String stationFirst;
    private String stationLast;

    /**
     * Leaves the Strings null and isUpDown at 0.
     */
    public GetLineByStation() {
    }

    /**
     * The arguments follow the field order, and because stationFirst and stationLast are both
     * Strings, swapping them would still compile.
     */
    public GetLineByStation(String lineNo, String lineName, int isUpDown, String stationFirst, String stationLast) {
        this.lineNo = lineNo;
        this.lineName = lineName;
        this.isUpDown = isUpDown;
        this.stationFirst = stationFirst;
        this.stationLast = stationLast;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public String getStationFirst() {
        return stationFirst;
    }

    public void setStationFirst(String stationFirst) {
        this.stationFirst = stationFirst;
    }

    public String getStationLast() {
        return stationLast;
    }

    public void setStationLast(String stationLast) {
        this.stationLast = stationLast;
    }


}
