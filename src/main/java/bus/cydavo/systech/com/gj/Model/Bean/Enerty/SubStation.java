/*
 * Describes a station with the same name, sequence and coordinate fields as SiteList, but without
 * the up and down distances.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class SubStation {
    private double STATION_LONGITUDE;
    private String STAION_NAME;
    private int STATION_SEQ;
    private double STATION_LATITUDE;

    public SubStation() {
    }

    /**
     * Parameters come in the order longitude, name, sequence, latitude. SiteList's constructor
     * puts latitude before longitude, so callers filling both from the same data must keep the two
     * coordinates apart.
     */
    public SubStation(double STATION_LONGITUDE, String STAION_NAME, int STATION_SEQ, double STATION_LATITUDE) {
        this.STATION_LONGITUDE = STATION_LONGITUDE;
        this.STAION_NAME = STAION_NAME;
        this.STATION_SEQ = STATION_SEQ;
        this.STATION_LATITUDE = STATION_LATITUDE;
    }

    public double getSTATION_LONGITUDE() {
        return STATION_LONGITUDE;
    }

    public void setSTATION_LONGITUDE(double STATION_LONGITUDE) {
        this.STATION_LONGITUDE = STATION_LONGITUDE;
    }

    public String getSTAION_NAME() {
        return STAION_NAME;
    }

    public void setSTAION_NAME(String STAION_NAME) {
        this.STAION_NAME = STAION_NAME;
    }

    public int getSTATION_SEQ() {
        return STATION_SEQ;
    }

    public void setSTATION_SEQ(int STATION_SEQ) {
        this.STATION_SEQ = STATION_SEQ;
    }

    public double getSTATION_LATITUDE() {
        return STATION_LATITUDE;
    }

    public void setSTATION_LATITUDE(double STATION_LATITUDE) {
        this.STATION_LATITUDE = STATION_LATITUDE;
    }
}
