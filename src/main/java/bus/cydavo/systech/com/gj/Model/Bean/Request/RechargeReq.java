/*
 * Carries a recharge request made of a fee total, a pay mode and a recharge type. The two-argument
 * constructor sets only the fee and the mode, so rechargeType stays null until its setter is
 * called.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

public class RechargeReq {

    private int totalFee;
    private String payMode;
    private String rechargeType;

    /**
     * Leaves totalFee at 0 and both strings null.
     */
    public RechargeReq() {

    }

    public RechargeReq(int totalFee, String payMode) {
        this.totalFee = totalFee;
        this.payMode = payMode;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }
}
