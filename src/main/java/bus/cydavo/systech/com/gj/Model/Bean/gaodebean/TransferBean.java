/*
 * Summarises one transfer plan for display: line names, a stop description, time, walking
 * distance, stop count, price and the per-segment EachLineBean list. The Parcel constructor must
 * read fields in the same order writeToParcel writes them.
 */
package bus.cydavo.systech.com.gj.Model.Bean.gaodebean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransferBean implements Parcelable {

    public List<BusNameBean> nameList;//线路集合

    public String desc; //1宁海路 - 2人民广场 - 3北门街 - 4德口路华府里(全程6.1公里)

    public String time; //47分钟

    public String walk; //121米

    /**
     * Stop count is the only numeric field; the other display values are kept as preformatted
     * strings.
     */
    public int station; //8站

    public String price; //2.0元

    public List<EachLineBean> eachLineBeanList;//交通详细信息

    public TransferBean() {
    }

    /**
     * Typed lists are rebuilt through each element type's CREATOR. The sequence (list, four
     * strings around one int, list) must match writeToParcel exactly, or values shift into the
     * wrong fields.
     */
    protected TransferBean(Parcel in) {
        nameList = in.createTypedArrayList(BusNameBean.CREATOR);
        desc = in.readString();
        time = in.readString();
        walk = in.readString();
        station = in.readInt();
        price = in.readString();
        eachLineBeanList = in.createTypedArrayList(EachLineBean.CREATOR);
    }

    public static final Creator<TransferBean> CREATOR = new Creator<TransferBean>() {
        @Override
        public TransferBean createFromParcel(Parcel in) {
            return new TransferBean(in);
        }

        @Override
        public TransferBean[] newArray(int size) {
            return new TransferBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(nameList);
        dest.writeString(desc);
        dest.writeString(time);
        dest.writeString(walk);
        dest.writeInt(station);
        dest.writeString(price);
        dest.writeTypedList(eachLineBeanList);
    }
}
