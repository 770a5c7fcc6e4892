package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of appUser/personVerify: the Base64 JPEG of the face and the liveness provider.
 */
public class FaceReq {
    private String image;
    private int providerFlag;

    public FaceReq(String image) {
        this.image = image;
    }

    public void setProviderFlag(int providerFlag) {
        this.providerFlag = providerFlag;
    }
}
