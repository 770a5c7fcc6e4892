/*
 * Carries only the id of the lost-item report to fetch.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of lostAndFound/query.
 */
public class LostInfoReq {
    private String itemId;

    public LostInfoReq(String itemId) {
        this.itemId = itemId;
    }
}
