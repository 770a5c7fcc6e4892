/*
 * Carries one feedback record as a mutable bean: twelve fields, a no-argument constructor that
 * leaves them at Java defaults (null Strings, zero ints), a full constructor that assigns each
 * field in declaration order, and one plain getter and setter per field. It implements
 * Serializable, so instances can go through Java object serialization while every field stays
 * serializable, and all fields here are String or int. No method checks or converts a value, so
 * whatever a caller stores is returned unchanged.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class MyFeedbackResp implements Serializable {
    private String feedbackId; //反馈id
    private String nickName; //昵称
    /**
     * The two type codes are primitive ints, so an instance built with the no-argument constructor
     * reports 0 for both rather than null, and an unset type cannot be told apart from a real code
     * 0.
     */
    private int largeType; //大类型
    private int smallType; //小类型
    private String description; //内容描述
    private String picUrl; //图片链接
    private String userPhone; //用户手机号码
    private String feedbackStatus; //反馈状态
    private String backContent; //后台返回内容
    private String createTime; //创建时间
    /**
     * Unlike picUrl, this keeps all pictures in one String, and nothing here splits it, so any
     * separator inside is left for the caller to handle.
     */
    private String picUrlList; //所有反馈图片
    private String updateTime;

    public MyFeedbackResp() {
    }

    /**
     * Arguments are positional and many adjacent ones are Strings, so swapping two (for example
     * description and picUrl) still compiles; keep call sites in the parameter order shown.
     */
    public MyFeedbackResp(String feedbackId, String nickName, int largeType, int smallType, String description, String picUrl, String userPhone, String feedbackStatus, String backContent, String createTime, String picUrlList, String updateTime) {
        this.feedbackId = feedbackId;
        this.nickName = nickName;
        this.largeType = largeType;
        this.smallType = smallType;
        this.description = description;
        this.picUrl = picUrl;
        this.userPhone = userPhone;
        this.feedbackStatus = feedbackStatus;
        this.backContent = backContent;
        this.createTime = createTime;
        this.picUrlList = picUrlList;
        this.updateTime = updateTime;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLargeType() {
        return largeType;
    }

    public void setLargeType(int largeType) {
        this.largeType = largeType;
    }

    public int getSmallType() {
        return smallType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
