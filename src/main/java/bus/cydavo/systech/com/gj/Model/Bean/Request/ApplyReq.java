package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of lostAndFound/add: a lost-item report. lostDate is "yyyy-MM-dd", address the line text,
 * itemType the code of ThingsTypeUtil.
 */
public class ApplyReq {
    private String userIdcard;
    private String userPhone;
    private String userName;
    private String address;
    private String lostDate;
    private String description;
    private String itemType;
    private String itemPicUrl;

    public ApplyReq(String userIdcard, String userPhone, String userName, String address,
                    String lostDate, String description, String itemType) {
        this.userIdcard = userIdcard;
        this.userPhone = userPhone;
        this.userName = userName;
        this.address = address;
        this.lostDate = lostDate;
        this.description = description;
        this.itemType = itemType;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }
}
