/*
 * Plain mutable record of a station: a String id and name, an int label number and an int
 * distance, each with a getter and setter.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class BaseStation {
    private String stationId;
    private String stationName;
    private int    labelNo;
    // 附近公交站 距离
    private int    distance;

    /**
     * Leaves both Strings null and both ints at zero, so a distance of 0 cannot be told apart from
     * one that was never set.
     */
    public BaseStation() {
    }

    public BaseStation(String stationId, String stationName, int labelNo, int distance) {
        this.stationId = stationId;
        this.stationName = stationName;
        this.labelNo = labelNo;
        this.distance = distance;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(int labelNo) {
        this.labelNo = labelNo;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
