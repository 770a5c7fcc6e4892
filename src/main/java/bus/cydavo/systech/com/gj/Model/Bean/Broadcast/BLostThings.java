package bus.cydavo.systech.com.gj.Model.Bean.Broadcast;

/**
 * Extras of the lost-item push ("itemFoun"): the id of the found item.
 */
public class BLostThings {
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
