/*
 * Pairs a QR code string with its expiry time, both plain Strings; the class never parses the
 * expiry, so comparing it with the current time is left to callers.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class RequestQRCodeResp {
    private String qrcodeStr; //二维码
    private String expireTime; //过期时间

    public RequestQRCodeResp() {
    }

    public RequestQRCodeResp(String qrcodeStr, String expireTime) {
        this.qrcodeStr = qrcodeStr;
        this.expireTime = expireTime;
    }

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
