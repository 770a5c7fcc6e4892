/*
 * Holds one bus's live status: plate, line number, position, type, speed, upload time, run state,
 * an at-station flag, direction and heading angle. The enumerated values are plain ints using the
 * codes the field comments give, and nothing here checks that a value is one of them. An int never
 * set reads 0, which is not one of the listed codes for busType, runState or isUpDown. Every
 * accessor is a plain get and set pair with no conversion.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class BusInfoResp {

    private String busNo;        // 车牌号
    private String lineNo;        // 线路编号
    /**
     * Coordinates are doubles while velocity and orientation are floats.
     */
    private double lng;            // 经度
    private double lat;            // 纬度
    private int busType;        // 车辆类型,1空调，2非空调，3无人售票
    private float velocity;        // 速度
    /**
     * The upload time stays the raw string and is not parsed into a date here.
     */
    private String siteTime;    // 上传时间
    private int runState;        // 运行状态 1正常运营，2非正常运营（长时间未发车）
    /**
     * Stored as an int flag rather than a boolean, so callers test it against 1.
     */
    private int isStation;        // 车辆是否在站点（1在站），用于判断是否进出站
    /**
     * Direction is an int here, while CarLocation and BusLineResp keep a field of the same name as
     * a String.
     */
    private int isUpDown;        // 车辆去程（1）还是回程（2）
    private float orientation;    // 方向角

    public float getOrientation() {
        return orientation;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public int getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public int getIsStation() {
        return isStation;
    }

    public void setIsStation(int isStation) {
        this.isStation = isStation;
    }

    public String getSiteTime() {
        return siteTime;
    }

    public void setSiteTime(String siteTime) {
        this.siteTime = siteTime;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public int getBusType() {
        return busType;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }
}
