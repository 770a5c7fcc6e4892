/*
 * Holds one feedback submission, fixed at construction with no getters or setters. The constructor
 * takes picUrl as a single string, so several URLs must be joined with commas before it is called.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of feedback/add: type codes, text, contact and the comma-joined picture URLs.
 */
public class FeedbackReq {
    private String largeType;
    private String smallType;
    private String description;
    private String userPhone;
    private String picUrl;
    private String nickName;

    public FeedbackReq(String largeType, String smallType, String description, String userPhone,
                       String picUrl, String nickName) {
        this.largeType = largeType;
        this.smallType = smallType;
        this.description = description;
        this.userPhone = userPhone;
        this.picUrl = picUrl;
        this.nickName = nickName;
    }
}
