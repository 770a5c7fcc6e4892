/*
 * Holds the reply's register flag; it reads false whenever the field was never set.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of appUser/isRegister.
 */
public class IsRegisteredResp {
    private boolean register;

    public boolean isRegister() {
        return register;
    }
}
