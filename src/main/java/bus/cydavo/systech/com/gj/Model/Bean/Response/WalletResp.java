/*
 * Holds wallet amounts as four Strings: balance, accumulated QR-code spending, accumulated
 * face-pay spending and the refundable amount. Amounts stay text, so callers must parse them
 * before any arithmetic; like ProfileResp and MyFeedbackResp it implements Serializable.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class WalletResp implements Serializable {
    private String balance; //钱包余额
    private String totalQrCodeConsume; //累计二维码消费
    private String totalFacePayConsume; //累计刷脸消费
    private String refundableAmount; //可以退款金额

    public WalletResp() {
    }

    /**
     * Takes only three of the four amounts, so refundableAmount stays null until
     * setRefundableAmount is called.
     */
    public WalletResp(String balance, String totalQrCodeConsume, String totalFacePayConsume) {
        this.balance = balance;
        this.totalQrCodeConsume = totalQrCodeConsume;
        this.totalFacePayConsume = totalFacePayConsume;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalQrCodeConsume() {
        return totalQrCodeConsume;
    }

    public void setTotalQrCodeConsume(String totalQrCodeConsume) {
        this.totalQrCodeConsume = totalQrCodeConsume;
    }

    public String getTotalFacePayConsume() {
        return totalFacePayConsume;
    }

    public void setTotalFacePayConsume(String totalFacePayConsume) {
        this.totalFacePayConsume = totalFacePayConsume;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }
}
