package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/updatePassword: the first password of the token owner.
 */
public class UpdatePwdReq {
    private String userPassword;

    public UpdatePwdReq() {
    }

    public UpdatePwdReq(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
