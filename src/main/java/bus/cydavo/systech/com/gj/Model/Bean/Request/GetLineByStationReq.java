/*
 * Names a station and the page of lines passing it. Fields are filled through setters, and an
 * unset page or size stays 0.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/queryRealTimeBusLineByStationName.
 */
public class GetLineByStationReq {
    private String stationName;
    private int page;
    private int size;

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
