package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/queryRealTimeBusStationLine: a keyword search (paged) or, with lineNo only, the
 * stations of one line. Unset values are left out of the JSON.
 */
public class LineStationSearchReq {
    private String keyword;
    private String stationName;
    private String lineName;
    private String lineNo;
    private Integer page;
    private Integer size;

    public LineStationSearchReq() {
    }

    public LineStationSearchReq(String keyword, String stationName, String lineName) {
        this.keyword = keyword;
        this.stationName = stationName;
        this.lineName = lineName;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
