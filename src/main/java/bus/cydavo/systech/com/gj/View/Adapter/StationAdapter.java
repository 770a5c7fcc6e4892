/*
 * Shows a list of station names in a RecyclerView and reports a tapped name back through a
 * Handler. Each row is inflated from the station-name layout and filled with the name at its
 * position. It also gets a click listener that builds a Message whose what is the startOrEnd value
 * from the constructor and whose data holds the name under the key "station".
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationHolder> {

    private View view;
    private static String TAG = StationAdapter.class.getSimpleName();

    private List<String> stations;
    private Handler uiHandler;
    /**
     * Copied into Message.what on every click, so every row of one adapter sends the same code.
     */
    private int startOrEnd;

    public StationAdapter(List<String> stations, Handler handler,int startOrEnd) {
        this.stations = stations;
        this.uiHandler = handler;
        this.startOrEnd = startOrEnd;
    }

    @Override
    public StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_name,parent,false);
            return new StationHolder(view);
    }

    @Override
    public void onBindViewHolder(StationHolder holder, int position) {
        try {
            holder.ttStation.setText(stations.get(position));
            holder.itemView.setOnClickListener(v -> {
                   Message message = Message.obtain();
                   message.what = startOrEnd;
                   Bundle bundle = new Bundle();
                   bundle.putString("station",stations.get(position));
                   message.setData(bundle);
                   // handleMessage is called directly, so the handler's code runs at once on the
                   // clicking thread rather than being queued.
                   uiHandler.handleMessage(message);
            });
        } catch (Exception e) {
            // Any failure, such as an index past the end of the list, is only logged, and the row
            // keeps whatever was set before the failure.
            Logs.e(TAG,"在绑定视图时发生错误 index:" + position + "  错误信息:" + e.toString());
        }
    }


    @Override
    public int getItemCount() {
        return stations.size();
    }




    public class StationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_station)
        TextView ttStation;

        public StationHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills ttStation from itemView through the generated StationHolder
            // binding, which throws if the layout lacks the text view.
            ButterKnife.bind(this,itemView);
        }
    }
}
