/*
 * Carries the recharge result as four strings: source order, amount, status and time. The amount
 * must be converted to a number before display.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

/**
 * Reply of wallet/queryRechargeResult. tradeAmount in fen; tradeStatus "1" = success.
 */
public class RSuccessResp implements Serializable {
    private String tradeSourceOrder;
    private String tradeAmount;
    /**
     * Compared as text, so only an exact string match counts, not a numeric equality.
     */
    private String tradeStatus;
    private String tradeTime;

    public String getTradeSourceOrder() {
        return tradeSourceOrder;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeTime() {
        return tradeTime;
    }
}
