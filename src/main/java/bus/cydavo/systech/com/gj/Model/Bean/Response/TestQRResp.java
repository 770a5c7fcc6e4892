/*
 * Holds the reply status and a nested Data whose qrcodeStr carries the code string; data stays
 * null when unset.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of bn/v1/getQrCode (no envelope): status "0000" = ok.
 */
public class TestQRResp {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String qrcodeStr;

        public String getQrcodeStr() {
            return qrcodeStr;
        }
    }
}
