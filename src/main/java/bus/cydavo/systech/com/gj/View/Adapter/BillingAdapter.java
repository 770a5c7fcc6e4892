/*
 * Shows billing records with a checkbox on each row for choosing records, built on
 * BaseRecyclerAdapter with one item layout and no header or footer. Each row shows the trade time,
 * source text and amount. Tapping the row toggles its checkbox and, through OnOrderCheckListener,
 * tells the owner which bean changed. setAllSelect marks every record at once and redraws.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.R;

import java.util.List;

public class BillingAdapter extends BaseRecyclerAdapter<BillingBean> {


    /**
     * Optional; when it is null, row taps still flip the checkbox on screen.
     */
    private OnOrderCheckListener listener;

    public void setListener(OnOrderCheckListener listener) {
        this.listener = listener;
    }

    public interface OnOrderCheckListener {
        void onCheck(boolean isCheck, BillingBean bean);
    }

    /**
     * 全选
     *
     * @param isCheck
     */
    public void setAllSelect(boolean isCheck) {
        List<BillingBean> list = getDatas();
        if (list == null) {
            return;
        }
        for (BillingBean bean : list) {
            // Selection is stored on each bean, so convertItemView picks it up on the redraw that
            // follows.
            bean.isSelected = isCheck;
        }
        notifyDataSetChanged();
    }

    public BillingAdapter(Context context, List<BillingBean> list) {
        super(context, list, R.layout.item_billing);
    }


    @Override
    public void convertItemView(RecyclerViewHolder holder, BillingBean bean, int position) {
        if (bean == null) {
            return;
        }
        CheckBox cb = holder.getView(R.id.cb_billing);
        TextView tv_date = holder.getView(R.id.tt_date);
        TextView tv_detail = holder.getView(R.id.tt_bill_detail);
        TextView tv_price = holder.getView(R.id.tt_price);
        View outView = holder.getView(R.id.constrain_out);

        tv_date.setText(bean.tradeTime);
        tv_detail.setText(bean.tradeSourceTip);
        try {
            tv_price.setText(bean.tradeAmount + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        cb.setChecked(bean.isSelected);
        // The checkbox ignores direct touches. The whole row, outView, toggles it instead, so a
        // single tap target handles both.
        cb.setClickable(false);
        outView.setOnClickListener(v -> {
            boolean check = !cb.isChecked();
            cb.setChecked(check);
            // When a listener is registered, the new state is stored on the bean before onCheck is
            // called, so the row keeps that state when it is bound again.
            if (listener != null) {
                bean.isSelected = check;
                listener.onCheck(check, bean);
            }
        });

    }


}
