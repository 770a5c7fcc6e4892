package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/realNameVerify: the AES ciphertext of the IdInfo JSON.
 */
public class CertReq {
    private String idInfo;

    public CertReq(String idInfo) {
        this.idInfo = idInfo;
    }
}
