/*
 * Holds one vehicle's position report: tram, path and line codes, a direction flag, coordinates,
 * speed, station status, and the codes and names of the terminus at each end. It implements
 * Serializable and every field is a String or a primitive, so an instance can be written whole
 * through Java serialization. Each getter and setter copies its value with no checks, so nulls,
 * negative speeds or out-of-range coordinates are stored as given.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

import java.io.Serializable;

public class CarLocation implements Serializable {
    /**
     * tramCode, pathCode and lineCode are three separate string identifiers; nothing here ties
     * them together or checks that they agree.
     */
    private String tramCode;
    private String pathCode;
    private String lineCode;
    /**
     * Direction is a String here, while BusInfoResp and LineStationSearchResp keep a field of the
     * same name as an int, so copying between them needs a conversion.
     */
    private String isUpDown;
    /**
     * Coordinates default to 0.0 until set, and that default cannot be told apart from a real
     * reading of zero.
     */
    private double latitude;
    private double longitude;
    private int speed;
    /**
     * atStation and leaveStation are independent flags, so both may be true or both false at once.
     */
    private boolean atStation;
    private String current;
    private String next;
    private boolean leaveStation;
    /**
     * Terminus codes and their display names are stored as separate pairs, so setting a code does
     * not change the matching name.
     */
    private String fromTerminus;
    private String toTerminus;
    private String fromTerminusName;
    private String toTerminusName;

    public String getTramCode() {
        return tramCode;
    }

    public void setTramCode(String tramCode) {
        this.tramCode = tramCode;
    }

    public String getPathCode() {
        return pathCode;
    }

    public void setPathCode(String pathCode) {
        this.pathCode = pathCode;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isAtStation() {
        return atStation;
    }

    public void setAtStation(boolean atStation) {
        this.atStation = atStation;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public boolean isLeaveStation() {
        return leaveStation;
    }

    public void setLeaveStation(boolean leaveStation) {
        this.leaveStation = leaveStation;
    }

    public String getFromTerminus() {
        return fromTerminus;
    }

    public void setFromTerminus(String fromTerminus) {
        this.fromTerminus = fromTerminus;
    }

    public String getToTerminus() {
        return toTerminus;
    }

    public void setToTerminus(String toTerminus) {
        this.toTerminus = toTerminus;
    }

    public String getFromTerminusName() {
        return fromTerminusName;
    }

    public void setFromTerminusName(String fromTerminusName) {
        this.fromTerminusName = fromTerminusName;
    }

    public String getToTerminusName() {
        return toTerminusName;
    }

    public void setToTerminusName(String toTerminusName) {
        this.toTerminusName = toTerminusName;
    }
}
