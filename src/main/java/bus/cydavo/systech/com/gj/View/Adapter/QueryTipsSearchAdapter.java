/*
 * Shows AMap input-tip suggestions through BaseRecyclerAdapter, one item_search_tip row per Tip
 * with its name and district. A tap on the row's outer layout reports the position and the Tip to
 * the listener given to setListener, if one is set.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import com.amap.api.services.help.Tip;

import java.util.List;

public class QueryTipsSearchAdapter extends BaseRecyclerAdapter<Tip> {

    public QueryTipsSearchAdapter(Context context, List<Tip> list) {
        super(context, list, R.layout.item_search_tip);
    }

    @Override
    public void convertItemView(RecyclerViewHolder helper, Tip item, int position) {
        // A null tip leaves the row's views as they were last bound.
        if (item == null){
            return;
        }
        TextView ttTitle = helper.getView(R.id.tt_tip_title);
        TextView ttDesc = helper.getView(R.id.tt_tip_desc);
        ttTitle.setText(item.getName());
        ttDesc.setText(item.getDistrict());
        helper.getView(R.id.constrain_out).setOnClickListener(view -> {
            // The listener is read at click time, so setListener can be called after the rows are
            // bound.
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });
    }

    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, Tip item);
    }
}
