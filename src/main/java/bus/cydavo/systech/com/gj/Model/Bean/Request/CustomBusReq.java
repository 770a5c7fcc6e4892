/*
 * Collects one charter-bus request through setters only, with no getters, so its values leave the
 * object only when its fields are read reflectively, as a JSON serializer does. Site names travel
 * together with their coordinates, and the vehicle type and company are carried as typeId and
 * compnyId.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

/**
 * Body of travel/addCustomBus: a charter-bus request. Times are "yyyy-MM-dd HH:mm:ss".
 */
public class CustomBusReq {
    private String customTitle;
    private String userName;
    private String userPhone;
    private String startTime;
    private String endTime;
    private String startSite;
    private String endSite;
    /**
     * An int, so an unset passenger count goes out as 0.
     */
    private int number;
    private String purpose;
    private String remark;
    /**
     * A long here, while BusTypeResp delivers typeId as a String, so a caller must parse it, e.g.
     * "3" to 3L, before calling setTypeId.
     */
    private long typeId;
    private String compnyId;
    /**
     * Coordinates default to 0.0 when their setter is not called, which is a real position rather
     * than a missing one. Latitude precedes longitude here, unlike the constructor order of
     * TransferSearchRecord.
     */
    private double startSiteLat;
    private double startSiteLng;
    private double endSiteLat;
    private double endSiteLng;

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setCompnyId(String compnyId) {
        this.compnyId = compnyId;
    }

    public void setStartSiteLat(double startSiteLat) {
        this.startSiteLat = startSiteLat;
    }

    public void setStartSiteLng(double startSiteLng) {
        this.startSiteLng = startSiteLng;
    }

    public void setEndSiteLat(double endSiteLat) {
        this.endSiteLat = endSiteLat;
    }

    public void setEndSiteLng(double endSiteLng) {
        this.endSiteLng = endSiteLng;
    }
}
