/* Stand-in for AMap's com.amap.api.services.route.RouteBusLineItem: a ride on one bus line. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the line name, the two end stations and the stops between them, whereas AMap's class,
 * a BusLineItem, also carries the ride's distance, duration and track.
 */
public class RouteBusLineItem implements Parcelable {
    private final String busLineName;
    private final BusStationItem departure, arrival;
    /** the stops between departure and arrival */
    private final List<BusStationItem> passStations;

    RouteBusLineItem(String busLineName, BusStationItem departure, BusStationItem arrival,
                     List<BusStationItem> passStations) {
        this.busLineName = busLineName;
        this.departure = departure;
        this.arrival = arrival;
        this.passStations = passStations;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineName);
        dest.writeParcelable(departure, flags);
        dest.writeParcelable(arrival, flags);
        dest.writeTypedList(passStations);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        public RouteBusLineItem createFromParcel(Parcel in) {
            ClassLoader cl = BusStationItem.class.getClassLoader();
            String name = in.readString();
            BusStationItem dep = in.readParcelable(cl), arr = in.readParcelable(cl);
            List<BusStationItem> pass = new ArrayList<>();
            in.readTypedList(pass, BusStationItem.CREATOR);
            return new RouteBusLineItem(name, dep, arr, pass);
        }

        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
}
