/*
 * Shows AMap POI search results, one item_poi_search row per PoiItem with its title, distance and
 * district. The district label and its divider appear only when the POI has a district name. A tap
 * on the row reports the position and the item to the listener given to setListener.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.MapUtils;
import bus.cydavo.systech.com.gj.R;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<PoiItem> {

    public SearchResultAdapter(Context context, List<PoiItem> list) {
        super(context, list, R.layout.item_poi_search);
    }

    @Override
    public void convertItemView(RecyclerViewHolder helper, PoiItem item, int position) {
        // A null item leaves the row's views as they were last bound.
        if (item == null) {
            return;
        }
        View view = helper.getView(R.id.constrain_out);
        TextView ttTitle = helper.getView(R.id.tt_result_name);
        TextView ttDistance = helper.getView(R.id.tt_result_distance);
        View divider = helper.getView(R.id.view_divider);
        TextView ttArea = helper.getView(R.id.tt_area);

        ttTitle.setText(item.getTitle());
        // The POI's distance is turned into display text by MapUtils.getFriendlyLength.
        ttDistance.setText(MapUtils.getFriendlyLength(item.getDistance()));

        String districtName = item.getAdName();
        // TextUtils.isEmpty treats null and "" alike. In either case the label and divider are set
        // GONE, so the space they take collapses.
        if (!TextUtils.isEmpty(districtName)) {
            divider.setVisibility(View.VISIBLE);
            ttArea.setVisibility(View.VISIBLE);
            ttArea.setText(districtName);
        } else {
            divider.setVisibility(View.GONE);
            ttArea.setVisibility(View.GONE);
        }

        // The listener is looked up when the click happens, so a listener set after binding still
        // receives taps.
        view.setOnClickListener(v -> {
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
        void onItemClick(int position, PoiItem item);
    }
}
