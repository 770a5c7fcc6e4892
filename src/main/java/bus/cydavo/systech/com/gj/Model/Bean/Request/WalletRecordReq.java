/*
 * Holds one paged query of wallet records, fixed at construction. Month and year are strings while
 * page and size are ints, so a caller passes the month and year already formatted as text.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of wallet/queryWalletRecord: records of one month; tradeType "0" recharges, "2" refunds.
 */
public class WalletRecordReq {
    private int page;
    private int size;
    private String month;
    private String year;
    private String tradeType;

    public WalletRecordReq(int page, int size, String month, String year, String tradeType) {
        this.page = page;
        this.size = size;
        this.month = month;
        this.year = year;
        this.tradeType = tradeType;
    }
}
