/*
 * Mutable record that pairs a line (name, int direction, destination) with a waiting station, a
 * time, an int far, a String distance and an at-station flag.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

public class CollectionBus {
    /**
     * lineName //线路名称(1路)
     */
    private String lineName;
    /**
     * isUpDown //上下行
     */
    private int isUpDown;
    /**
     * destination //终点站
     */
    private String destination;
    /**
     * waitStation //等待站
     */
    private String waitStation;
    /**
     * time //耗时(s)
     */
    private int    time;
    /**
     * far //距离(m)
     */
    private int    far;
    /**
     * This String sits beside the int far, and nothing in the class derives one from the other, so
     * the two can disagree.
     */
    private String distance;
    /**
     * 当前班次是否到站
     */
    private boolean atStation;

    /**
     * Leaves the Strings null, time and far at 0, and atStation false.
     */
    public CollectionBus() {
    }

    /**
     * Sets only the line's identity; waitStation, time, far, distance and atStation keep their
     * defaults of null, 0, 0, null and false until they are set.
     */
    public CollectionBus(String lineName, int isUpDown, String destination) {
        this.lineName = lineName;
        this.isUpDown = isUpDown;
        this.destination = destination;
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

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getWaitStation() {
        return waitStation;
    }

    public void setWaitStation(String waitStation) {
        this.waitStation = waitStation;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFar() {
        return far;
    }

    public void setFar(int far) {
        this.far = far;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isAtStation() {
        return atStation;
    }

    public void setAtStation(boolean atStation) {
        this.atStation = atStation;
    }
}
