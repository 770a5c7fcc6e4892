/*
 * Lists bus lines in the item_line_list layout, showing each BusNameBean's number and name. A null
 * entry leaves its row unchanged.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.BusNameBean;
import bus.cydavo.systech.com.gj.R;

import java.util.List;

public class LineDescAdapter extends CommonAdapter<BusNameBean> {

    public LineDescAdapter(Context context, List<BusNameBean> list) {
        super(context, list, R.layout.item_line_list);
    }

    @Override
    public void convertView(ViewHolder holder, BusNameBean busNameBean, int position) {
        if (busNameBean == null) {
            return;
        }
        View viewLittleArrow = holder.getView(R.id.view_little_arrow);
        TextView ttBusNum = holder.getView(R.id.tt_bus_num);
        TextView ttDesc = holder.getView(R.id.tt_line_desc);
        ttDesc.setText(busNameBean.getBusName());
        ttBusNum.setText(busNameBean.getBusNum());
        // The arrow is hidden on the first row only, so it appears between entries. With three
        // lines, rows 1 and 2 show it and row 0 does not.
        viewLittleArrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
