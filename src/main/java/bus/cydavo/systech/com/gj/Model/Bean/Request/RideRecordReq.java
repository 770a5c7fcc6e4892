package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/query: rides of one month ("MM", "yyyy").
 */
public class RideRecordReq {
    private int page;
    private int size;
    private String month;
    private String year;

    public RideRecordReq(int page, int size, String month, String year) {
        this.page = page;
        this.size = size;
        this.month = month;
        this.year = year;
    }
}
