package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/retrievePassword: the SMS-verified phone and its new password.
 */
public class PwdReq {
    private String phoneNo;
    private String userPassword;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
