/*
 * Holds one route direction for Java serialization: the direction flag, the station list,
 * coordinate points, line states, bus info and a text description of the line. Serializing an
 * instance writes each referenced list and object as well, so their element types must be
 * serializable too or writing fails. All lists are stored and returned by reference.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;
import java.util.List;

/**
 * 路线详细信息
 */

public class RouteInfo  implements Serializable {
    /**
     * Kept as a String, so callers compare it against "0" or "1" as text.
     */
    private String isUpDown;    //0 上行    1 下行

    private List<BusStation> stations;

    private String lineInfo;    //测试数据公交一公司11线路 广电路朝阳寺定向

    private List<StationLocation> points;

    private List<LineState> states;

    public List<LineState> getStates() {
        return states;
    }

    public void setStates(List<LineState> states) {
        this.states = states;
    }

    /**
     * Declared among the accessors but serialized like any other field.
     */
    private BusInfo busInfo;

    public BusInfo getBusInfo() {
        return busInfo;
    }

    public void setBusInfo(BusInfo busInfo) {
        this.busInfo = busInfo;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public List<BusStation> getStations() {
        return stations;
    }

    public void setStations(List<BusStation> stations) {
        this.stations = stations;
    }

    public String getLineInfo() {
        return lineInfo;
    }

    public void setLineInfo(String lineInfo) {
        this.lineInfo = lineInfo;
    }

    public List<StationLocation> getPoints() {
        return points;
    }

    public void setPoints(List<StationLocation> points) {
        this.points = points;
    }
}
