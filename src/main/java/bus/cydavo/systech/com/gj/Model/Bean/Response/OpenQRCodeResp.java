/*
 * Wraps one int card-opening fee; the no-argument constructor leaves it 0, the same as a real zero
 * fee.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class OpenQRCodeResp {
    private int cardOpenFee; //开卡费用

    public OpenQRCodeResp() {
    }

    public OpenQRCodeResp(int cardOpenFee) {
        this.cardOpenFee = cardOpenFee;
    }

    public int getCardOpenFee() {
        return cardOpenFee;
    }

    public void setCardOpenFee(int cardOpenFee) {
        this.cardOpenFee = cardOpenFee;
    }
}
