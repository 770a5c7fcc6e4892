/*
 * Parcelable invoice record with public fields for amount, buyer details, user id, PDF links,
 * order, time, id, email, status, a total and a nested list of BillingBean rows. The Parcel
 * constructor and writeToParcel visit fields in an order that differs from the declarations but
 * matches between the two, which is what Parcel needs.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceBean implements Parcelable {
    public String pdfPreView;
    public String amount;
    public String createTime;
    public String email;
    public String buyerTaxCode;
    public String invoiceOrder;
    public String id;
    public String buyerName;
    public String pdfUrl;
    public long userId;
    public String status;
    public int total;

    public List<BillingBean> rows;

    /**
     * This protected constructor is the only one, so code outside the package and its subclasses
     * gets instances through CREATOR.
     */
    protected InvoiceBean(Parcel in) {
        amount = in.readString();
        buyerTaxCode = in.readString();
        buyerName = in.readString();
        // Read as a long to match writeLong; using a different width would shift every field read
        // after it.
        userId = in.readLong();
        pdfPreView = in.readString();
        total = in.readInt();
        pdfUrl = in.readString();
        invoiceOrder = in.readString();
        createTime = in.readString();
        id = in.readString();
        email = in.readString();
        status = in.readString();
        // Rebuilds each row with BillingBean.CREATOR, pairing with writeTypedList; a null list
        // written there reads back as null.
        rows = in.createTypedArrayList(BillingBean.CREATOR);
    }

    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel in) {
            return new InvoiceBean(in);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(buyerTaxCode);
        dest.writeString(buyerName);
        dest.writeLong(userId);
        dest.writeString(pdfPreView);
        dest.writeInt(total);
        dest.writeString(pdfUrl);
        dest.writeString(invoiceOrder);
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(status);
        dest.writeTypedList(rows);
    }
}
