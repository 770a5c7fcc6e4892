package bus.cydavo.systech.com.gj.Model.Bean.Response;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WalletRecord;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of wallet/queryWalletRecord: recharge or refund records of one month.
 */
public class WalletRecordResp implements Serializable {
    private List<WalletRecord> data;

    public List<WalletRecord> getData() {
        return data;
    }
}
