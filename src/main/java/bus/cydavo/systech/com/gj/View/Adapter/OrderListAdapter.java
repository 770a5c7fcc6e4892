/*
 * Renders billing records through BaseRecyclerAdapter with the item_billing row layout. Each bound
 * row shows the trade time, the source text and the amount, and hides the cb_billing view.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.R;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<BillingBean> {

    public OrderListAdapter(Context context, List<BillingBean> data) {
        super(context, data, R.layout.item_billing);
    }

    @Override
    public void convertItemView(RecyclerViewHolder holder, BillingBean bean, int position) {

        // A null bean returns before anything is touched, so a recycled row keeps its previous
        // text and cb_billing visibility.
        if (bean == null) return;
        TextView ttData = holder.getView(R.id.tt_date);
        TextView ttSource = holder.getView(R.id.tt_bill_detail);
        TextView ttPrice = holder.getView(R.id.tt_price);
        View container = holder.getView(R.id.constrain_out);
        View cbBilling = holder.getView(R.id.cb_billing);
        cbBilling.setVisibility(View.GONE);

        ttData.setText(bean.tradeTime);
        ttSource.setText(bean.tradeSourceTip);
        // The amount is followed by the yuan sign; for example, 12.5 is shown as "12.5元".
        ttPrice.setText(bean.tradeAmount + "元");
    }
}
