/*
 * Describes one station inside a SubSection: its name, its sequence number, its coordinates and
 * two distances. The field names, including the spelling STAION_NAME, are used as they stand in
 * both the fields and the accessors.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class SiteList {
    private String STAION_NAME;        //"朝阳寺",
    /**
     * The trailing comments show quoted values, but the fields are numeric: the sequence is an
     * int, the coordinates are double and the distances are float.
     */
    private int STATION_SEQ;           // "1",
    private double STATION_LATITUDE;      // "41.1125",
    private double STATION_LONGITUDE;     // "123.025",
    private float UP_DISTANCE;   //          "0.0",
    private float DOWN_DISTANCE ;      // "0"

    public SiteList() {
    }

    /**
     * Takes latitude before longitude. SubStation's constructor takes longitude first, and both
     * are doubles, so copying arguments across by position would swap the coordinates without any
     * error.
     */
    public SiteList(String sAIONNAME, int sTATIONSEQ, double sTATIONLATITUDE, double sTATIONLONGITUDE, float uPDISTANCE, float dOWNDISTANCE) {
        STAION_NAME = sAIONNAME;
        STATION_SEQ = sTATIONSEQ;
        STATION_LATITUDE = sTATIONLATITUDE;
        STATION_LONGITUDE = sTATIONLONGITUDE;
        UP_DISTANCE = uPDISTANCE;
        DOWN_DISTANCE = dOWNDISTANCE;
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

    public double getSTATION_LONGITUDE() {
        return STATION_LONGITUDE;
    }

    public void setSTATION_LONGITUDE(double STATION_LONGITUDE) {
        this.STATION_LONGITUDE = STATION_LONGITUDE;
    }

    public float getUP_DISTANCE() {
        return UP_DISTANCE;
    }

    public void setUP_DISTANCE(float UP_DISTANCE) {
        this.UP_DISTANCE = UP_DISTANCE;
    }

    public float getDOWN_DISTANCE() {
        return DOWN_DISTANCE;
    }

    public void setDOWN_DISTANCE(float DOWN_DISTANCE) {
        this.DOWN_DISTANCE = DOWN_DISTANCE;
    }
}
