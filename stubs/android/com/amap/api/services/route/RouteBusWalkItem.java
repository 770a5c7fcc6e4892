/* Stand-in for AMap's com.amap.api.services.route.RouteBusWalkItem: a walk of a bus plan. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * Keeps only the two ends of the walk and its length, whereas AMap's class, a WalkPath, also gives
 * the walk's steps and duration.
 */
public class RouteBusWalkItem implements Parcelable {
    private final LatLonPoint origin, destination;
    private final float distance;

    RouteBusWalkItem(LatLonPoint origin, LatLonPoint destination, float distance) {
        this.origin = origin;
        this.destination = destination;
        this.distance = distance;
    }

    public LatLonPoint getOrigin() {
        return origin;
    }

    public LatLonPoint getDestination() {
        return destination;
    }

    public float getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        dest.writeFloat(distance);
    }

    public static final Creator<RouteBusWalkItem> CREATOR = new Creator<RouteBusWalkItem>() {
        public RouteBusWalkItem createFromParcel(Parcel in) {
            ClassLoader cl = LatLonPoint.class.getClassLoader();
            return new RouteBusWalkItem(in.readParcelable(cl), in.readParcelable(cl), in.readFloat());
        }

        public RouteBusWalkItem[] newArray(int size) {
            return new RouteBusWalkItem[size];
        }
    };
}
