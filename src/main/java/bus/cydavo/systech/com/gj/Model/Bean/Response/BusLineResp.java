/*
 * Describes a line's relation to a station: line number and name, direction, station id, label
 * number and distance, all held as strings. The five-argument constructor does not take lineName,
 * so it stays null until setLineName is called. Because distance is a string, callers must parse
 * it before comparing or sorting; LineStationSearchResp keeps its distance as a float.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class BusLineResp {
    private String lineNo;
    private String lineName;
    private String isUpDown;
    private String stationId;
    private String labelNo;
    private String distance;

    /**
     * Leaves every field null.
     */
    public BusLineResp() {

    }

    /**
     * Takes the fields in field order, skipping lineName.
     */
    public BusLineResp(String lineNo, String isUpDown, String stationId, String labelNo, String distance) {
        this.lineNo = lineNo;
        this.isUpDown = isUpDown;
        this.stationId = stationId;
        this.labelNo = labelNo;
        this.distance = distance;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}
