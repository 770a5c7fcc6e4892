package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/v1/updatePassword: change the password, checking the old one.
 */
public class PwdV1Req {
    private String oldPassword;
    private String newPassword;

    public PwdV1Req(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
