/*
 * Builds a registration request through four setters with no getters. Any field whose setter is
 * not called stays null, including channel and deviceUuid.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/register for an SMS-verified phone.
 */
public class RegisterReq {
    private String phoneNo;
    private String userPassword;
    private String channel;
    private String deviceUuid;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
}
