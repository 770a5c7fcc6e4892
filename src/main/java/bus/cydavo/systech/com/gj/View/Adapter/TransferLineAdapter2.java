/*
 * Fills transfer line rows through the CommonAdapter base, which receives the context, the list
 * and the transfer line layout. convertView writes the bean's busLineName into the line text and
 * hides the arrow only at position 0.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.BusNameBean;
import bus.cydavo.systech.com.gj.R;

import java.util.List;

class TransferLineAdapter2 extends CommonAdapter<BusNameBean> {

    public TransferLineAdapter2(List<BusNameBean> list, Context context) {
        super(context, list, R.layout.item_transfer_bus_line);
    }

    @Override
    public void convertView(ViewHolder holder,BusNameBean bean,int position) {
        // A null bean leaves the row's views as they were.
        if (bean == null) {
            return;
        }
        TextView lineName = holder.getView(R.id.tt_lineName);
        ImageView imgTo = holder.getView(R.id.img_to);
        lineName.setText(bean.busLineName);
        if (position == 0) {
            imgTo.setVisibility(View.GONE);
        } else {
            imgTo.setVisibility(View.VISIBLE);
        }
    }
}
