/*
 * Serializable and Parcelable pair of Strings, state and labelNo. writeToParcel writes state first
 * and then labelNo, and CREATOR reads them back in that same order through the no-arg constructor
 * and the setters.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LineState implements Serializable, Parcelable {
    /**
     * These fields are package-private, so classes in the same package can read them without the
     * getters.
     */
    String state;
    String labelNo;

    /**
     * Reads the same two Strings in the same order as CREATOR does; both paths must stay in step
     * with writeToParcel.
     */
    protected LineState(Parcel in) {
        state = in.readString();
        labelNo = in.readString();
    }

    public LineState() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public static final Creator<LineState> CREATOR = new Creator<LineState>() {
        @Override
        public LineState createFromParcel(Parcel in) {
            LineState lineState = new LineState();
            lineState.setState(in.readString());
            lineState.setLabelNo(in.readString());

            return lineState;
        }

        @Override
        public LineState[] newArray(int size) {
            return new LineState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeString(labelNo);
    }
}
