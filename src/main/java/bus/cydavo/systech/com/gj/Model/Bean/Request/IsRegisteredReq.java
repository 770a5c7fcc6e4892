/*
 * Carries only the phone number to check, set once by the constructor.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/isRegister.
 */
public class IsRegisteredReq {
    private String phoneNo;

    public IsRegisteredReq(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
