package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * alipay_trade_app_pay_response of an app-pay result; field names are the JSON keys.
 */
public class AliPayResultInfo {
    private String trade_no;
    private String out_trade_no;
    private String total_amount;
    private String timestamp;

    public String getTrade_no() {
        return trade_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
