/*
 * Holds a single AliPayResultInfo response, set either through the constructor or through the
 * setter.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class AlipayResult {
    private AliPayResultInfo alipay_trade_app_pay_response;

    /**
     * Leaves the response null, so it must be set before getAlipay_trade_app_pay_response is used.
     */
    public AlipayResult() {
    }

    public AlipayResult(AliPayResultInfo alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public AliPayResultInfo getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AliPayResultInfo alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}
