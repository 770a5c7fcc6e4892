/*
 * Holds a bus number, bus name and bus line name as plain public fields, and carries them between
 * Android components through a Parcel, writing and reading the three strings in one fixed order.
 */
package bus.cydavo.systech.com.gj.Model.Bean.gaodebean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusNameBean implements Parcelable {

    /**
     * 公交名称
     */
    public String busNum;

    /**
     * 公交线路名称
     */
    public String busName;

    /**
     * Has no getter or setter, unlike the other two fields, but it is still written to and read
     * from the Parcel.
     */
    public String busLineName;

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public BusNameBean() {

    }


    /**
     * Android uses this factory to rebuild instances from a Parcel, and typed arrays of them.
     */
    public static final Creator<BusNameBean> CREATOR = new Creator<BusNameBean>() {
        @Override
        public BusNameBean createFromParcel(Parcel in) {
            return new BusNameBean(in);
        }

        @Override
        public BusNameBean[] newArray(int size) {
            return new BusNameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * swap values between fields.
     */
    protected BusNameBean(Parcel in) {
        busNum = in.readString();
        busName = in.readString();
        busLineName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busNum);
        dest.writeString(busName);
        dest.writeString(busLineName);
    }

}
