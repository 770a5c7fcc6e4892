package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * Real-name data; its JSON is AES-encrypted into CertReq and stored as "idInfo".
 * validity is the ID card's term, "yyyyMMdd-yyyyMMdd".
 */
public class IdInfo {
    private String userName;
    private String userIdcard;
    private String validity;

    public IdInfo(String userName, String userIdcard, String validity) {
        this.userName = userName;
        this.userIdcard = userIdcard;
        this.validity = validity;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIdcard() {
        return userIdcard;
    }
}
