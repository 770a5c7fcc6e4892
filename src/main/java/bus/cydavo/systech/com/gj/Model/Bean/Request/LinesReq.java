package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/queryLines: page (from 1) and page size.
 */
public class LinesReq {
    private int page;
    private int size;

    public LinesReq(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
