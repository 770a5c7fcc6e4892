/*
 * Holds a user's profile as eleven mutable fields, with a no-argument constructor, an all-fields
 * constructor and one getter and setter per field. Flags such as real-name status, face pay and
 * QR-code opening are kept as Strings, so callers compare text values and the class never
 * interprets them. It implements Serializable without declaring a serial version, so Java derives
 * one from the class shape, and adding or renaming a field can stop older serialized instances
 * from being read back.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class ProfileResp implements Serializable {
    private String isRealName; //是否实名认证
    private String userName; //真实名称
    private String userIdcard; //身份证
    private String userHeadUrl; //头像链接
    private String userNickname; //用户昵称
    private String userPhoneNo; //手机号码
    private String facePay; //是否开通刷脸
    private String faceUpdateTime; //刷脸更新时间
    private String isOpenQrCode; //是否开卡，二维码
    private String userStatus; //用户状态
    /**
     * Unlike every other field this is a primitive int, so the no-argument constructor leaves it 0
     * and it can never be null; an int also keeps no leading zeros of a digit sequence.
     */
    private int password; //密码

    public ProfileResp() {
    }

    /**
     * All eleven values are assigned in parameter order; ten adjacent String parameters mean a
     * swapped argument still compiles, so match call sites to this order.
     */
    public ProfileResp(String isRealName, String userName, String userIdcard, String userHeadUrl, String userNickname, String userPhoneNo, String facePay, String faceUpdateTime, String isOpenQrCode, String userStatus, int password) {
        this.isRealName = isRealName;
        this.userName = userName;
        this.userIdcard = userIdcard;
        this.userHeadUrl = userHeadUrl;
        this.userNickname = userNickname;
        this.userPhoneNo = userPhoneNo;
        this.facePay = facePay;
        this.faceUpdateTime = faceUpdateTime;
        this.isOpenQrCode = isOpenQrCode;
        this.userStatus = userStatus;
        this.password = password;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdcard() {
        return userIdcard;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }

    public void setUserPhoneNo(String userPhoneNo) {
        this.userPhoneNo = userPhoneNo;
    }

    public String getFacePay() {
        return facePay;
    }

    public void setFacePay(String facePay) {
        this.facePay = facePay;
    }

    public String getFaceUpdateTime() {
        return faceUpdateTime;
    }

    public void setFaceUpdateTime(String faceUpdateTime) {
        this.faceUpdateTime = faceUpdateTime;
    }

    public String getIsOpenQrCode() {
        return isOpenQrCode;
    }

    public void setIsOpenQrCode(String isOpenQrCode) {
        this.isOpenQrCode = isOpenQrCode;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }
}
