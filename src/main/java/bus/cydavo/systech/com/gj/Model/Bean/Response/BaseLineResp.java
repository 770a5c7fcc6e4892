/*
 * Describes one line route: line code and name, path code, a direction string, and its list of
 * BaseStation stops. It can be built empty and filled through setters, or filled at once by the
 * five-argument constructor, whose parameters follow field order. The stations list is kept by
 * reference and not copied, so later changes to the list the caller passed in also show through
 * this object.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BaseStation;

import java.util.List;

/**
 * 定制包车线路实体
 */
public class BaseLineResp {

    /**
     * lineCode : 2036
     * pathCode : NO.5
     * isUpDown : 1
     * stations : [{"orderNo":0,"stationId":200000001,"stationName":"...","extension":"..."}]
     */

    private String lineCode;
    /**
     * lineName is taken by the constructor and has accessors, though the sample above does not
     * list it.
     */
    private String lineName;
    private String pathCode;
    /**
     * Direction is a String here, as in BusLineResp, so compare it with equals.
     */
    private String isUpDown;
    /**
     * Null when the object is built by the no-argument constructor and never set, so callers that
     * loop over it should check first.
     */
    private List<BaseStation> stations;

    public BaseLineResp() {
    }

    public BaseLineResp(String lineCode, String lineName, String pathCode, String isUpDown, List<BaseStation> stations) {
        this.lineCode = lineCode;
        this.lineName = lineName;
        this.pathCode = pathCode;
        this.isUpDown = isUpDown;
        this.stations = stations;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getPathCode() {
        return pathCode;
    }

    public void setPathCode(String pathCode) {
        this.pathCode = pathCode;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public List<BaseStation> getStations() {
        return stations;
    }

    public void setStations(List<BaseStation> stations) {
        this.stations = stations;
    }
}
