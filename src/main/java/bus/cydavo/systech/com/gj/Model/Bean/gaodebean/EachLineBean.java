/*
 * Holds one segment of a transit plan as a Parcelable: a type code, a place name, and optionally a
 * walking item and a bus line item from the AMap route search. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always be changed
 * together.
 */
package bus.cydavo.systech.com.gj.Model.Bean.gaodebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;

public class EachLineBean implements Parcelable {

    /**
     * Integer kind of the segment; this class defines no values for it, so its meaning is set by
     * whoever fills the bean.
     */
    private int type;

    private String placeName;

    private RouteBusWalkItem walkItem;

    private RouteBusLineItem busLineItem;


    /**
     * Reads in the same order writeToParcel writes: int, string, then the two parcelables. The
     * AMap class loaders are passed so those item types can be rebuilt.
     */
    protected EachLineBean(Parcel in) {
        type = in.readInt();
        placeName = in.readString();
        walkItem = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        busLineItem = in.readParcelable(RouteBusLineItem.class.getClassLoader());
    }

    /**
     * Factory used to rebuild single instances and arrays, including when TransferBean restores
     * its segment list.
     */
    public static final Creator<EachLineBean> CREATOR = new Creator<EachLineBean>() {
        @Override
        public EachLineBean createFromParcel(Parcel in) {
            return new EachLineBean(in);
        }

        @Override
        public EachLineBean[] newArray(int size) {
            return new EachLineBean[size];
        }
    };

    /**
     * No-arg constructor for building a segment through the setters.
     */
    public EachLineBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }


    public RouteBusWalkItem getWalkItem() {
        return walkItem;
    }

    public void setWalkItem(RouteBusWalkItem walkItem) {
        this.walkItem = walkItem;
    }

    public RouteBusLineItem getBusLineItem() {
        return busLineItem;
    }

    public void setBusLineItem(RouteBusLineItem busLineItem) {
        this.busLineItem = busLineItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(placeName);
        dest.writeParcelable(walkItem, flags);
        dest.writeParcelable(busLineItem, flags);
    }
}
