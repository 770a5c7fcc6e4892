/*
 * Holds one wallet recharge or trade entry for Java serialization. The trade values are all
 * Strings and are returned exactly as stored. isFirst, yearAgo and monthAgo have the same shape as
 * in RideRecord, and this class only stores them.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * 钱包充值记录
 */

public class WalletRecord implements Serializable {
    private String tradeSource;
    private String tradeTime;
    private String tradeStatus;
    private String tradeAmount;
    /**
     * Defaults to false. No constructor here changes it, so only setFirst can make it true.
     */
    private boolean isFirst = false;
    private int yearAgo;
    private int monthAgo;
    private String electronicInvoice;
    private String tradeType;

    public WalletRecord() {
    }

    /**
     * Sets only the four trade values. electronicInvoice and tradeType stay null, and the year and
     * month values stay 0.
     */
    public WalletRecord(String tradeSource, String tradeTime, String tradeStatus, String tradeAmount) {
        this.tradeSource = tradeSource;
        this.tradeTime = tradeTime;
        this.tradeStatus = tradeStatus;
        this.tradeAmount = tradeAmount;
    }

    /**
     * Unlike RideRecord.getTradeSource, this returns the raw stored code with no label mapping, so
     * it also returns null if the value was never set.
     */
    public String getTradeSource() {
        return tradeSource;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getYearAgo() {
        return yearAgo;
    }

    public void setYearAgo(int yearAgo) {
        this.yearAgo = yearAgo;
    }

    public int getMonthAgo() {
        return monthAgo;
    }

    public void setMonthAgo(int monthAgo) {
        this.monthAgo = monthAgo;
    }

    public String getElectronicInvoice() {
        return electronicInvoice;
    }

    public void setElectronicInvoice(String electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
