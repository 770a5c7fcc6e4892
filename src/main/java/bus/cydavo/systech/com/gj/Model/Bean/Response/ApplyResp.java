package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of lostAndFound/add: the new report's id.
 */
public class ApplyResp {
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
