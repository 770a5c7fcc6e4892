/*
 * Copies the two entries of the payment map into string fields.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" = paid) and result (JSON text).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map returns early and leaves both fields null, so callers must null-check before
        // comparing with "9000".
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
