package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.Map;

/**
 * The map of an Alipay auth call: resultStatus, and result as "k=v&k=v" from which result_code is
 * taken. removeBrackets strips the quotes around each value.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) return;
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                String v = pair.substring("result_code=".length());
                if (removeBrackets && v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                resultCode = v;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
