/*
 * Carries one int face-pay value; a no-argument instance reports 0, unlike the String facePay in
 * ProfileResp.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class ResetFacePayResp {
    private int facePay;

    public ResetFacePayResp() {
    }

    public ResetFacePayResp(int facePay) {
        this.facePay = facePay;
    }

    public int getFacePay() {
        return facePay;
    }

    public void setFacePay(int facePay) {
        this.facePay = facePay;
    }
}
