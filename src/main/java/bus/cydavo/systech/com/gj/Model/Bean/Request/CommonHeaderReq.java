package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Header values built from the stored token.
 */
public class CommonHeaderReq {
    private String token;

    public CommonHeaderReq(String token) {
        this.token = token;
    }
}
