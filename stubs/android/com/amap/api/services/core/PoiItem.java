/* Stand-in for AMap's com.amap.api.services.core.PoiItem: a place (id, point, title, district). */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    /**
     * The snippet is only stored and parcelled, because this stub has no getSnippet, unlike AMap's
     * PoiItem.
     */
    private final String id, title, snippet;
    private final LatLonPoint point;
    String adName;
    /** metres from the search centre; -1 for a keyword search, which has none */
    int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getAdName() {
        return adName;
    }

    public int getDistance() {
        return distance;
    }

    /** Places are the same when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PoiItem && id != null && id.equals(((PoiItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(point, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(adName);
        dest.writeInt(distance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        public PoiItem createFromParcel(Parcel in) {
            PoiItem p = new PoiItem(in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
            p.adName = in.readString();
            p.distance = in.readInt();
            return p;
        }

        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
