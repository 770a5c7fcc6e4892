package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of wallet/queryRechargeResult: the merchant order number, its year and month, and
 * tradeType ("0" top-up, "4" card fee).
 */
public class RSuccessReq {
    private String outTradeNo;
    private int year;
    private int month;
    private String tradeType;

    public RSuccessReq(String outTradeNo, int year, int month, String tradeType) {
        this.outTradeNo = outTradeNo;
        this.year = year;
        this.month = month;
        this.tradeType = tradeType;
    }
}
