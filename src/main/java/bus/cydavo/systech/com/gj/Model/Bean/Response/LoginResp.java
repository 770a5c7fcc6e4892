/*
 * Holds what is returned for a logged-in user: a token, real-name status, identity info, profile
 * fields, balance, face-pay and QR-code flags, user status, face update time and a password field.
 * It implements Serializable and every field is a String or an int, so an instance can be written
 * whole through Java serialization. It can be built empty and filled through setters, or filled at
 * once by the thirteen-argument constructor, whose parameters follow field order exactly.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class LoginResp implements Serializable {

    /**
     * isRealName : 0未实名认证 1 实名认证未提交认证信息 2 实名认证信息提交成功 3 实名认证未通过
     * firstLogin : 是否初次登录
     */
    private String token;
    /**
     * Holds one of the digit codes 0 to 3 listed above as a String, so compare it with equals on
     * the digit, for example "2".
     */
    private String isRealName;
    private String idInfo;
    private String userHeadUrl;
    private String userNickname;
    private String userPhoneNo;
    /**
     * Kept as a String, not a boolean, so callers must compare it against the server's text value.
     */
    private String firstLogin;
    /**
     * balance and facePay are ints, while isOpenQrCode and userStatus are strings, so each flag
     * has to be tested in its own way.
     */
    private int balance;
    private int facePay;
    private String isOpenQrCode;
    private String userStatus;
    private String faceUpdateTime;
    private int password;

    /**
     * Leaves every string null and every int at 0.
     */
    public LoginResp() {

    }

    /**
     * Parameters follow field order, from token through password; passing two of the many adjacent
     * String arguments in the wrong order still compiles.
     */
    public LoginResp(String token, String isRealName, String idInfo, String userHeadUrl,
                     String userNickname, String userPhoneNo, String firstLogin, int balance,
                     int facePay, String isOpenQrCode, String userStatus, String faceUpdateTime, int password) {
        this.token = token;
        this.isRealName = isRealName;
        this.idInfo = idInfo;
        this.userHeadUrl = userHeadUrl;
        this.userNickname = userNickname;
        this.userPhoneNo = userPhoneNo;
        this.firstLogin = firstLogin;
        this.balance = balance;
        this.facePay = facePay;
        this.isOpenQrCode = isOpenQrCode;
        this.userStatus = userStatus;
        this.faceUpdateTime = faceUpdateTime;
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getIdInfo() {
        return idInfo;
    }

    public void setIdInfo(String idInfo) {
        this.idInfo = idInfo;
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

    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getFacePay() {
        return facePay;
    }

    public void setFacePay(int facePay) {
        this.facePay = facePay;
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

    public String getFaceUpdateTime() {
        return faceUpdateTime;
    }

    public void setFaceUpdateTime(String faceUpdateTime) {
        this.faceUpdateTime = faceUpdateTime;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Joins the fields as name:value pairs in field order, up to and including userStatus.
        // faceUpdateTime and password are not included. String concatenation prints a null field
        // as null, so token "t" and isRealName "1" with everything else unset give text starting
        // token:t;isRealName:1;idInfo:null.
        return "token:" + token + ";isRealName:" + isRealName
                + ";idInfo:" + idInfo + ";userHeadUrl:" + userHeadUrl
                + ";userNickname:" + userNickname + ";userPhoneNo:" + userPhoneNo
                + ";firstLogin:" + firstLogin + ";balance:" + balance + ";facePay:" + facePay
                + ";isOpenQrCode:" + isOpenQrCode + "userStatus:" + userStatus;
    }
}
