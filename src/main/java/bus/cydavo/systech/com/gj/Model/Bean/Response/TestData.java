/*
 * Holds a single qrcodeStr String, the same field RequestQRCodeResp has, but without any expiry
 * time.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class TestData {
    private String qrcodeStr;

    public TestData() {
    }

    public TestData(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }
}
