/*
 * Summarizes one travel option: duration, walking amount, the list of method steps, the number of
 * stations and the price. There is no constructor with arguments, so each value stays 0 or null
 * until its setter runs.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

/**
 * 出行方式详情
 */

public class TransferMethod {
    private int time;
    /**
     * walk is a long while every other number in this class is an int.
     */
    private long walk;
    /**
     * Null until setMethod is called. The list is stored and returned by reference.
     */
    private List<String> method;
    private int station;    //站
    /**
     * price is a whole int here, while RideRecord keeps its price as a String.
     */
    private int price;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getWalk() {
        return walk;
    }

    public void setWalk(long walk) {
        this.walk = walk;
    }

    public List<String> getMethod() {
        return method;
    }

    public void setMethod(List<String> method) {
        this.method = method;
    }

    public int getStation() {
        return station;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
