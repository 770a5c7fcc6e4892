/*
 * Carries one lost-item report as plain strings: id, description, type, reporter's name and phone,
 * address, status, creation time and picture URL. Only getters exist, so values come from
 * reflective filling. Being Serializable, the whole report can be passed between components.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

/**
 * Reply of lostAndFound/query: one lost-item report.
 */
public class LostInfoResp implements Serializable {
    private String itemId;
    private String description;
    private String itemType;
    private String userName;
    private String userPhone;
    private String address;
    /**
     * Raw status text; this class gives its values no meaning.
     */
    private String itemStatus;
    private String createTime;
    private String itemPicUrl;

    public String getItemId() {
        return itemId;
    }

    public String getDescription() {
        return description;
    }

    public String getItemType() {
        return itemType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }
}
