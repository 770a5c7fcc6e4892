/*
 * Holds one row of a line or station search, combining data about a stop and its line with live
 * data about a vehicle on that line. Stop coordinates (lng, lat) and vehicle coordinates (carLng,
 * carLat) are kept in separate fields, so one row can carry both positions at once. Most fields
 * are plain get and set pairs, but the boolean flags use is and set names that drop the is prefix,
 * which changes the property names JavaBeans tools see. isSelected is the only field given a value
 * where it is declared.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class LineStationSearchResp {

    /**
     * lng : 117.877606
     * lat : 40.90949
     * lineNo : K8
     * isUpDown : 0
     * stationSum : 2
     * firstTime : 04:00
     * lastTime : 23:00
     * labelNo : 2
     * distance : 4675.1055
     * stationId : 183
     * searchType : 1
     * isArrived : false
     * isStation : true
     * busType : 2
     * state : 0
     */
    private double lng; //站点经度
    private double lat; //站点纬度
    private String lineNo;//线路编号
    private String lineName;//线路名称
    /**
     * Direction is an int here, while BusLineResp and CarLocation keep a field of the same name as
     * a String.
     */
    private int isUpDown; //上行下行
    private int stationSum;//站点个数
    private String stationFirst;//始发站
    private String stationLast;//终到站
    /**
     * Service times are kept as strings such as 04:00; compare them only after parsing, not as
     * plain text.
     */
    private String firstTime;//首班车时间
    private String lastTime;//末班车时间
    /**
     * The stop's sequence number is a String, so sorting these rows on it as text would put 10
     * before 2.
     */
    private String labelNo; //站点序号
    /**
     * Distance is a float here, while BusLineResp holds the same kind of value as a String.
     */
    private float distance;//距离
    private String stationId;//站点id
    private String searchType;//查询类型
    /**
     * isArrived, leaveStation and isStation are separate flags, and nothing keeps them consistent
     * with each other.
     */
    private boolean isArrived;//表示即将到达|到达
    private boolean leaveStation; //离开站点
    private boolean isStation; //是否进出站
    private String stationName; //站点名称
    /**
     * Bus type is a String here, while BusInfoResp holds it as an int code.
     */
    private String busType; //车辆类型
    private int state;
    /**
     * Vehicle coordinates default to 0.0 when no vehicle data has been set, which is distinct from
     * the stop coordinates above.
     */
    private double carLat;
    private double carLng;
    private String busNo;
    private int srcResource;
    /**
     * Set explicitly to false, the same value a boolean field gets by default; toggled through
     * setSelected.
     */
    private boolean isSelected = false;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public int getStationSum() {
        return stationSum;
    }

    public void setStationSum(int stationSum) {
        this.stationSum = stationSum;
    }

    public String getStationFirst() {
        return stationFirst;
    }

    public void setStationFirst(String stationFirst) {
        this.stationFirst = stationFirst;
    }

    public String getStationLast() {
        return stationLast;
    }

    public void setStationLast(String stationLast) {
        this.stationLast = stationLast;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * Accessor pair named isArrived and setArrived, so JavaBeans tools see the property as
     * arrived, not isArrived.
     */
    public boolean isArrived() {
        return isArrived;
    }

    public void setArrived(boolean arrived) {
        isArrived = arrived;
    }

    /**
     * Accessor pair named isStation and setStation, so JavaBeans tools see the property as
     * station.
     */
    public boolean isStation() {
        return isStation;
    }

    public void setStation(boolean station) {
        isStation = station;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSrcResource() {
        return srcResource;
    }

    public void setSrcResource(int srcResource) {
        this.srcResource = srcResource;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLeaveStation() {
        return leaveStation;
    }

    public void setLeaveStation(boolean leaveStation) {
        this.leaveStation = leaveStation;
    }

    public double getCarLat() {
        return carLat;
    }

    public void setCarLat(double carLat) {
        this.carLat = carLat;
    }

    public double getCarLng() {
        return carLng;
    }

    public void setCarLng(double carLng) {
        this.carLng = carLng;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }
}
