/*
 * Holds one charter-bus request as read from the list reply. Every field is private with a getter
 * and no setter or constructor, so values can only be filled by a reflection-based deserializer
 * matching field names. The object is Serializable, so the whole request can travel as one extra.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * One charter-bus request of the list; passed to the detail screen as an Intent extra.
 * recordStatus: 0 reviewing, 1 success, other not passed.
 */
public class CustomBusListInfo implements Serializable {
    private String customTitle;
    private String createTime;
    /**
     * Being an int, a missing key leaves the default 0, which reads as reviewing rather than as
     * absent.
     */
    private int recordStatus;
    private String busType;
    private String startSite;
    private String endSite;
    private String startTime;
    private String endTime;
    /**
     * Also an int, so a missing count reads as 0 rather than null.
     */
    private int number;
    private String purpose;
    private String remark;
    private String userName;
    private String userPhone;

    public String getCustomTitle() {
        return customTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public String getBusType() {
        return busType;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getNumber() {
        return number;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
