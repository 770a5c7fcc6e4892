package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/queryBranchs: page (from 1) and page size.
 */
public class NetworkReq {
    private int page;
    private int size;

    public NetworkReq(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
