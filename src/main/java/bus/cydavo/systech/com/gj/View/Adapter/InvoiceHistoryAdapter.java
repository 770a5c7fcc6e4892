/*
 * Binds invoice records into RecyclerView rows. Each row shows the creation time, a status label,
 * a fixed title, the amount with a unit suffix and a fixed invoice type label. Tapping the resend
 * control starts ResendInvoiceActivity with the invoice id and email, and tapping the row starts
 * InvoiceInfoActivity with the whole bean.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.InvoiceInfoActivity;
import bus.cydavo.systech.com.gj.View.Activity.ResendInvoiceActivity;

import java.util.List;

public class InvoiceHistoryAdapter extends BaseRecyclerAdapter<InvoiceBean> {


    public InvoiceHistoryAdapter(Context context, List<InvoiceBean> mDatas) {
        super(context, mDatas, R.layout.item_invoice_history);
    }

    @Override
    public void convertItemView(RecyclerViewHolder holder, InvoiceBean item, int position) {
        if (item == null) return;
        TextView ttTime = holder.getView(R.id.tt_time);
        TextView ttStatus = holder.getView(R.id.tt_invoice_status);
        TextView ttTitle = holder.getView(R.id.tt_invoice_title);
        TextView ttPrice = holder.getView(R.id.tt_price);
        TextView ttResendInvoice = holder.getView(R.id.tt_resend_invoice);
        TextView ttType = holder.getView(R.id.tt_invoice_type);
        ttTime.setText(item.createTime);
        ttStatus.setText(getStatus(item.status));
        ttTitle.setText("钱包充值");
        ttPrice.setText(item.amount + "元");
        ttType.setText(getTypeStr(0));
        ttResendInvoice.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, ResendInvoiceActivity.class);
            intent.putExtra("invoice_id", item.id);
            intent.putExtra("email",item.email);
            mContext.startActivity(intent);
        });
        holder.getView(R.id.constrain_out).setOnClickListener((v)->{
            Intent intent = new Intent(mContext,InvoiceInfoActivity.class);
            // Because the bean is passed as an extra, InvoiceBean must be Serializable or
            // Parcelable for this putExtra call to compile.
            intent.putExtra("invoice_data",item);
            mContext.startActivity(intent);
        });


    }

    /**
     * Maps the server status code to a display label in two steps: the code first becomes an index
     * from 0 to 5, then the index picks the label. A code not listed leaves the index at -1, which
     * falls to the default branch and gets the same label as ISSUING. A null code makes the string
     * switch throw a NullPointerException.
     */
    private String getStatus(String code) {
        String result = "";
        int status = -1;
        switch (code) {
            case "ISSUED":
                status = 0;
                break;
            case "REVERSED":
                status = 1;
                break;
            case "INVALIDED":
                status = 2;
                break;
            case "CLOSED":
                status = 3;
                break;
            case "CANCELED":
                status = 4;
                break;
            case "ISSUING":
                status = 5;
                break;
        }
        switch (status) {
            case 0:
                result = "已开具";
                break;
            case 1:
                result = "已红冲";
                break;
            case 2:
                result = "已作废";
                break;
            case 3:
                result = "已关闭";
                break;
            case 4:
                result = "已撤销";
                break;
            case 5:
            default:
                result = "开票中";
                break;
        }
        return result;
    }

    private String getTypeStr(int type) {
        return "电子发票";
    }
}
