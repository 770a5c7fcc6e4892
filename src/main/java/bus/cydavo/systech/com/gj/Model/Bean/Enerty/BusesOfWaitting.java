/*
 * Mutable record of one bus in which every field is a String: bus number, an isStation flag,
 * latitude, longitude, away, factor, the last station and a bus type.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class BusesOfWaitting {
    private String busNo;
    /**
     * The flag is text rather than a boolean, so callers compare its contents instead of testing
     * it directly.
     */
    private String isStation;
    /**
     * Both coordinates are stored as text, so they must be parsed before any arithmetic and are
     * null if never set.
     */
    private String lat;
    private String lng;
    private String away;
    private String factor;
    private String lastStation;

    private String busType;

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getLastStation() {
        return lastStation;
    }

    public void setLastStation(String lastStation) {
        this.lastStation = lastStation;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getIsStation() {
        return isStation;
    }

    public void setIsStation(String isStation) {
        this.isStation = isStation;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }
}
