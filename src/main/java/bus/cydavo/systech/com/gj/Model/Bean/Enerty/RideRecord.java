/*
 * Holds one ride record as mutable fields and makes it Parcelable so it can be passed between
 * Android components. The Parcel constructor and writeToParcel form a pair: one reads the fields
 * in the same order the other writes them, and CREATOR uses that constructor to rebuild instances.
 * This order is not the order the fields are declared in, because payTime sits near the end of the
 * sequence. Every accessor returns its raw field except getTradeSource, which turns the stored
 * code into a display label.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 乘车记录
 */

public class RideRecord implements Parcelable {
    private String startSite;    //上车站点
    private String endSite;     //下车站点
    private String payTime;
    private String startTravelTime;
    private String endTravelTime;
    private String price;
    private String totalSite;   //总站数
    private String deptName;    // "公交集团",
    private String groupName;    // " ",
    private String lineName;    // "710线路",
    private String busNumber;    // "12",
    private String opcardName;    // "好人卡",
    private int serviceQuality;    // 5,
    private int healthQuality;    // 5,
    private int opcardService;    // 5,
    private String remark;
    private String tradeId;
    /**
     * Starts false on both constructors that take arguments, and crosses the Parcel as one byte, 1
     * for true and 0 for false.
     */
    private boolean isFirst = false;
    /**
     * yearAgo and monthAgo are plain values. Nothing in this class computes them; they are only
     * set through setters or read back from a Parcel.
     */
    private int yearAgo;
    private int monthAgo;
    private String tradeSource;
    private String travelStatus;
    private String ticketFlag;

    public RideRecord() {

    }

    /**
     * Parcel values carry no field names, so each read must match the matching write in
     * writeToParcel. If one read is moved, inserted or dropped, every later field gets the wrong
     * value or the wrong type.
     */
    protected RideRecord(Parcel in) {
        startSite = in.readString();
        endSite = in.readString();
        startTravelTime = in.readString();
        endTravelTime = in.readString();
        price = in.readString();
        totalSite = in.readString();
        deptName = in.readString();
        groupName = in.readString();
        lineName = in.readString();
        busNumber = in.readString();
        opcardName = in.readString();
        serviceQuality = in.readInt();
        healthQuality = in.readInt();
        opcardService = in.readInt();
        remark = in.readString();
        tradeId = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        isFirst = in.readByte() != 0;
        yearAgo = in.readInt();
        monthAgo = in.readInt();
        tradeSource = in.readString();
        // payTime is read after tradeSource, not next to the other time fields, because that is
        // where writeToParcel puts it.
        payTime = in.readString();
        travelStatus = in.readString();
        ticketFlag = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR. createFromParcel hands the
     * work to the protected constructor, and newArray returns an array of the requested size with
     * every slot null.
     */
    public static final Creator<RideRecord> CREATOR = new Creator<RideRecord>() {
        @Override
        public RideRecord createFromParcel(Parcel in) {
            return new RideRecord(in);
        }

        @Override
        public RideRecord[] newArray(int size) {
            return new RideRecord[size];
        }
    };

    /**
     * The last argument is stored as tradeSource, so getTradeSource will later map it to a label.
     * Fields this constructor does not set stay null, 0 or false.
     */
    public RideRecord(String startSite, String endSite, String startTravelTime, String endTravelTime, String price, String type) {
        this.startSite = startSite;
        this.endSite = endSite;
        this.startTravelTime = startTravelTime;
        this.endTravelTime = endTravelTime;
        this.price = price;
        this.tradeSource = type;
    }

    public String getStartSite() {
        return startSite;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public String getEndSite() {
        return endSite;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getStartTravelTime() {
        return startTravelTime;
    }

    public void setStartTravelTime(String startTravelTime) {
        this.startTravelTime = startTravelTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getEndTravelTime() {
        return endTravelTime;
    }

    public void setEndTravelTime(String endTravelTime) {
        this.endTravelTime = endTravelTime;
    }

    /**
     * Returns a label, not the stored code: "4" gives 人脸支付, "0" gives 二维码支付, and any other code
     * gives an empty string. A switch on a String throws NullPointerException when tradeSource is
     * null, for example on an object made with the no-argument constructor whose setter was never
     * called. The raw code cannot be read back through this getter.
     */
    public String getTradeSource() {
        String result;
        switch (tradeSource) {
            case "4":
                result = "人脸支付";
                break;
            case "0":
                result = "二维码支付";
                break;
            // Unknown codes, including an empty string, fall through to here and show as no label.
            default:
                result = "";
        }
        return result;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public String getTotalSite() {
        return totalSite;
    }

    public void setTotalSite(String totalSite) {
        this.totalSite = totalSite;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public String getOpcardName() {
        return opcardName;
    }

    public void setOpcardName(String opcardName) {
        this.opcardName = opcardName;
    }

    public int getServiceQuality() {
        return serviceQuality;
    }

    public void setServiceQuality(int serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    public int getHealthQuality() {
        return healthQuality;
    }

    public void setHealthQuality(int healthQuality) {
        this.healthQuality = healthQuality;
    }

    public int getOpcardService() {
        return opcardService;
    }

    public void setOpcardService(int opcardService) {
        this.opcardService = opcardService;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startSite);
        dest.writeString(endSite);
        dest.writeString(startTravelTime);
        dest.writeString(endTravelTime);
        dest.writeString(price);
        dest.writeString(totalSite);
        dest.writeString(deptName);
        dest.writeString(groupName);
        dest.writeString(lineName);
        dest.writeString(busNumber);
        dest.writeString(opcardName);
        dest.writeInt(serviceQuality);
        dest.writeInt(healthQuality);
        dest.writeInt(opcardService);
        dest.writeString(remark);
        dest.writeString(tradeId);
        // A boolean has no direct write in this sequence, so it is encoded as a byte that the
        // reader compares against 0.
        dest.writeByte((byte) (isFirst ? 1 : 0));
        dest.writeInt(yearAgo);
        dest.writeInt(monthAgo);
        // Writes the raw code, not the label from getTradeSource, so the code itself survives
        // parceling and the label mapping still works on the rebuilt object.
        dest.writeString(tradeSource);
        dest.writeString(payTime);
        dest.writeString(travelStatus);
        dest.writeString(ticketFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(String travelStatus) {
        this.travelStatus = travelStatus;
    }

    public String getTicketFlag() {
        return ticketFlag;
    }

    public void setTicketFlag(String ticketFlag) {
        this.ticketFlag = ticketFlag;
    }
}
