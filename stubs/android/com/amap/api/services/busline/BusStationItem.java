/* Stand-in for AMap's com.amap.api.services.busline.BusStationItem: a bus stop. */
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

public class BusStationItem implements Parcelable {
    private final String name;

    public BusStationItem(String name) {
        this.name = name;
    }

    public String getBusStationName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written. AMap's BusStationItem also parcels its id, point and lines.
        dest.writeString(name);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        public BusStationItem createFromParcel(Parcel in) {
            return new BusStationItem(in.readString());
        }

        public BusStationItem[] newArray(int size) {
            return new BusStationItem[size];
        }
    };
}
