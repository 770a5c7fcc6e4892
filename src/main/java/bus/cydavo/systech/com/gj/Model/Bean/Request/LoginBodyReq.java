/*
 * Holds a login request, filled either all at once by the six-argument constructor or piece by
 * piece through setters after the empty one. No setter exists for messageCode, so an SMS-code
 * login has to use the full constructor.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/login: phone with either userPassword or the SMS messageCode; channel is the
 * push registration id.
 */
public class LoginBodyReq {
    private String phoneNo;
    private String messageCode;
    private String businessType;
    private String channel;
    private String deviceUuid;
    private String userPassword;

    public LoginBodyReq() {
    }

    /**
     * The order is phone, SMS code, business type, channel, device id, password. All six are
     * strings, so a swapped pair compiles unnoticed.
     */
    public LoginBodyReq(String phoneNo, String messageCode, String businessType, String channel,
                        String deviceUuid, String userPassword) {
        this.phoneNo = phoneNo;
        this.messageCode = messageCode;
        this.businessType = businessType;
        this.channel = channel;
        this.deviceUuid = deviceUuid;
        this.userPassword = userPassword;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
