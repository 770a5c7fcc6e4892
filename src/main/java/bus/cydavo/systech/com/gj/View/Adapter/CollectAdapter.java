/*
 * Lists saved bus collections in a RecyclerView, one row per BusCollection showing a formatted
 * line title and the destination. Tapping a row starts RouteInfoActivity with the line name, the
 * direction parsed as an int, and the line number. Binding errors are logged, not thrown, and the
 * rows are read straight from the list passed to the constructor.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.RouteInfoActivity;

import butterknife.ButterKnife;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {
    private static final String TAG = "CollectAdapter";
    private List<BusCollection> buses;
    /**
     * The last row inflated; it is used only as a source of a Context for string formatting and
     * for starting the activity.
     */
    private View view;

    public CollectAdapter(List<BusCollection> buses) {
        this.buses = buses;
    }

    @Override
    public CollectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        return new CollectHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectHolder holder, final int position) {

        try {
            final BusCollection busCollection = buses.get(position);
            // The line_station_result format string gets the line name and the destination as its
            // two arguments.
            holder.ttLineName.setText(view.getContext().getString(R.string.line_station_result,
                    busCollection.getLineName(),
                    busCollection.getDestination()));
            holder.ttDestination.setText(busCollection.getDestination());
            // The click runs outside the try block, so an exception here, such as from the parsing
            // below, is not caught by the catch.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(view.getContext(), RouteInfoActivity.class);
                intent.putExtra("lineName", busCollection.getLineName());
                // isUpDown is stored as a String but sent as an int, so a non-numeric value throws
                // NumberFormatException when the row is clicked.
                intent.putExtra("isUpDown", Integer.parseInt(busCollection.getIsUpDown()));
                intent.putExtra("lineNo", busCollection.getLineNo());
                view.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            // A failed bind leaves the row with whatever text it had before.
            Logs.e(TAG, "onBindViewHolder Exception:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return buses == null ? 0 : buses.size();
    }

    public class CollectHolder extends RecyclerView.ViewHolder {
        TextView ttLineName;
        TextView ttDestination;

        public CollectHolder(View view) {
            super(view);
            // Fills ttLineName and ttDestination through the matching _ViewBinding class; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
