/*
 * Lists bus stations by name in the item_inner_station_name layout; LineDetailInfoAdapter uses it
 * for the stations a bus segment passes. A null station is skipped, so that row's tt_station_name
 * text stays unchanged.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

import com.amap.api.services.busline.BusStationItem;

import java.util.List;

public class InnerStationAdapter extends CommonAdapter<BusStationItem> {
    public InnerStationAdapter(Context context, List<BusStationItem> list) {
        super(context, list, R.layout.item_inner_station_name);
    }

    @Override
    public void convertView(ViewHolder holder, BusStationItem busStationItem, int position) {
        if (busStationItem == null) {
            return;
        }
        ((TextView) holder.getView(R.id.tt_station_name)).setText(busStationItem.getBusStationName());
    }
}
