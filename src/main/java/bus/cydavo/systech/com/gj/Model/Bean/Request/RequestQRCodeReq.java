package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/queryQrCode: the hex public key of the ride-code key pair.
 */
public class RequestQRCodeReq {
    private String publicKey;

    public RequestQRCodeReq(String publicKey) {
        this.publicKey = publicKey;
    }
}
