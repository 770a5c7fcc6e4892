package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of lostAndFound/appList: page (from 1) and page size.
 */
public class LostListReq {
    private int page;
    private int size;

    public LostListReq(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
