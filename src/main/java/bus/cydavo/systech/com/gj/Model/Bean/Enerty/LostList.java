/*
 * Holds one lost-item report as filled by deserialization and read through getters. It is
 * Serializable, so the whole report can be written out with Java serialization.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * One lost-item report of the list. itemStatus: "0" pending, "1" found, "2" claimed.
 */
public class LostList implements Serializable {
    private String itemId;
    private String createTime;
    /**
     * Kept as a String, so callers compare text such as "1" rather than numbers, and a missing
     * value stays null.
     */
    private String itemStatus;
    private String userName;
    private String userPhone;
    private String itemType;
    private String address;
    private String itemDescription;

    public String getItemId() {
        return itemId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getItemType() {
        return itemType;
    }

    public String getAddress() {
        return address;
    }

    public String getItemDescription() {
        return itemDescription;
    }
}
