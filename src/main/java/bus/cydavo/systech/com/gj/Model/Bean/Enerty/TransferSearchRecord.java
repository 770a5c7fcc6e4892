/*
 * Stores one transfer search as a name plus longitude and latitude for each end. The empty
 * constructor with setters fills it field by field, and the full constructor builds it at once.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * A saved transfer search: start and end names and points (-1 = no point).
 */
public class TransferSearchRecord {
    private String startStation;
    private String endStation;
    /**
     * Coordinates are doubles that default to 0 when unset, so the -1 marker appears only when a
     * caller passes it; a record built through the empty constructor holds 0, not -1.
     */
    private double startLng;
    private double startLat;
    private double endLng;
    private double endLat;

    public TransferSearchRecord() {
    }

    /**
     * Longitude comes before latitude for each end, e.g. (start, end, 116.4, 39.9, ...) sets
     * startLng 116.4 and startLat 39.9.
     */
    public TransferSearchRecord(String startStation, String endStation, double startLng,
                                double startLat, double endLng, double endLat) {
        this.startStation = startStation;
        this.endStation = endStation;
        this.startLng = startLng;
        this.startLat = startLat;
        this.endLng = endLng;
        this.endLat = endLat;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }
}
