/*
 * Parcelable record with public mutable fields for trade time, amount, source, a tip, a selection
 * flag and three ids. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order, because a Parcel carries values but no field names.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

public class BillingBean implements Parcelable {

    public String tradeTime;
    public String tradeAmount;
    public String tradeSource;
    public String tradeSourceTip;
    public boolean isSelected;
    public String detailId;

    public String key;
    public String id;

    public BillingBean() {
    }

    protected BillingBean(Parcel in) {
        tradeTime = in.readString();
        tradeAmount = in.readString();
        tradeSource = in.readString();
        tradeSourceTip = in.readString();
        // The boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
        detailId = in.readString();
        key = in.readString();
        id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<BillingBean> CREATOR = new Creator<BillingBean>() {
        @Override
        public BillingBean createFromParcel(Parcel in) {
            return new BillingBean(in);
        }

        @Override
        public BillingBean[] newArray(int size) {
            return new BillingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeTime);
        dest.writeString(tradeAmount);
        dest.writeString(tradeSource);
        dest.writeString(tradeSourceTip);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(detailId);
        dest.writeString(key);
        dest.writeString(id);
    }
}
