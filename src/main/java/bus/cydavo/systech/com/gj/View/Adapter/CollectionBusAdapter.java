/*
 * Shows a list of saved bus lines in a RecyclerView, one item_collection_bus row per entry. Each
 * row shows the line name, the waiting station and the destination. It then shows either an
 * at-station label or an arrival time with a stops/distance line, depending on isAtStation.
 * Binding errors are caught and logged row by row.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.CollectionBus;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CollectionBusAdapter extends RecyclerView.Adapter<CollectionBusAdapter.CollectionBusHolder> {
    private static final String TAG = "CollectionBusAdapter";
    private View view;
    /**
     * Kept by reference, not copied; a null list gives zero rows.
     */
    private List<CollectionBus> collectionBuses;

    public CollectionBusAdapter(List<CollectionBus> collectionBuses) {
        this.collectionBuses = collectionBuses;
    }

    @NonNull
    @Override
    public CollectionBusHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself. The view field keeps only the latest inflated row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_bus, viewGroup, false);
        return new CollectionBusHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionBusHolder holder, int i) {
        try {
            CollectionBus collectionBus = collectionBuses.get(i);
            holder.ttLineName.setText(collectionBus.getLineName());
            holder.ttWaitStation.setText(collectionBus.getWaitStation());
            holder.ttDestination.setText(collectionBus.getDestination());

            // Both branches set all three visibilities because holders are reused, so a row
            // recycled from the other state is reset here.
            if (collectionBus.isAtStation()) {
                //已经到站
                holder.ttTime.setVisibility(View.GONE);
                holder.ttDistance.setVisibility(View.GONE);
                holder.ttAtStation.setVisibility(View.VISIBLE);
            } else {
                holder.ttAtStation.setVisibility(View.GONE);
                holder.ttTime.setVisibility(View.VISIBLE);
                holder.ttDistance.setVisibility(View.VISIBLE);
                // For example, time 5 gives "5分钟" of length 3. The span then runs from 1 to 3 and
                // covers only the two-character unit suffix, which is drawn at 30 px.
                String time = collectionBus.getTime() + "分钟";
                SpannableString ss = new SpannableString(time);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);
                ss.setSpan(absoluteSizeSpan, ss.length() - 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.ttTime.setText(ss);
                // For example, far 3 gives "3站/" followed by the distance value.
                holder.ttDistance.setText(collectionBus.getFar() + "站/" + collectionBus.getDistance());
            }
        } catch (Exception e) {
            // Any failure, such as an index outside the list, is logged, and the row keeps
            // whatever views were already set.
            Logs.e(TAG, "onBindViewHolder 出错:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return collectionBuses == null ? 0 : collectionBuses.size();
    }

    public class CollectionBusHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_lineName)
        TextView ttLineName;
        @BindView(R.id.tt_waitStation)
        TextView ttWaitStation;
        @BindView(R.id.tt_destination)
        TextView ttDestination;
        @BindView(R.id.tt_time)
        TextView ttTime;
        @BindView(R.id.tt_distance)
        TextView ttDistance;
        @BindView(R.id.tt_atStation)
        TextView ttAtStation;

        public CollectionBusHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
