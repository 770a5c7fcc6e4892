/*
 * Lists the stations of one trip as RecyclerView rows, one per entry of the TripMethod's via list.
 * Position 0 is drawn as the start station with a direction line, the last position as the end
 * station, and the rest as smaller grey stops. The row kind decides icon, text size, bold and
 * whether the bar view shows. Both the item count and the station text read method.getVia() on
 * every call, so that list is the single source for the rows.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TripMethod;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RideMethodAdapter extends RecyclerView.Adapter<RideMethodAdapter.RideMethodHolder> {

    private TripMethod method;
    private List list;
    private static String TAG=RideMethodAdapter.class.getSimpleName();
    /**
     * Last inflated row view, overwritten on each onCreateViewHolder call.
     */
    private View view;

    public RideMethodAdapter( TripMethod method) {
        this.method = method;
    }


    @Override
    public RideMethodAdapter.RideMethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_method, parent, false);
        return new RideMethodAdapter.RideMethodHolder(view);
    }


    @Override
    public void onBindViewHolder(final RideMethodHolder holder, int index) {
        // Exceptions are logged with the index and swallowed, leaving the row partly bound.
        try {
            // Via entries are read as text. An entry of another type throws a ClassCastException,
            // which is only logged.
            holder.ttStation.setText(method.getVia().get(index));
            // Reset to dark first because holders are recycled; only the via branch switches it to
            // grey.
            holder.ttStation.setTextColor(Color.parseColor("#FF333333"));
            // This is the TextView's own paint, so setFakeBoldText affects this row directly.
            // Every branch sets it, so a recycled row never keeps the wrong weight.
            TextPaint textPaint=holder.ttStation.getPaint();
            // A one-station list has index 0 as both first and last; the start branch is checked
            // first, so that row shows the direction line and bar.
            if (index==0){
                //起点站
                holder.imgDot.setImageResource(R.drawable.start);
                // setTextSize(float) takes sp, so start and end rows use 18sp against 13sp for via
                // stops.
                holder.ttStation.setTextSize(18);
                holder.ttDirection.setText("开往"+method.getDestination());
                holder.ttDirection.setVisibility(View.VISIBLE);
                textPaint.setFakeBoldText(true);
                holder.vBar.setVisibility(View.VISIBLE);
            }else if (index==method.getVia().size()-1){
                //终点站
                holder.imgDot.setImageResource(R.drawable.end);
                holder.ttStation.setTextSize(18);
                holder.ttDirection.setVisibility(View.GONE);
                // The bar is hidden only at the end station. For four stations it shows at indexes
                // 0, 1 and 2 but not at 3.
                holder.vBar.setVisibility(View.GONE);
                textPaint.setFakeBoldText(true);
            }else{
                //途经站
                holder.imgDot.setImageResource(R.drawable.via);
                holder.ttDirection.setVisibility(View.GONE);
                holder.ttStation.setTextColor(Color.parseColor("#FFBFBFBF"));
                holder.ttStation.setTextSize(13);
                textPaint.setFakeBoldText(false);
                holder.vBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logs.e(TAG, "在绑定视图时出错  index："+index+"  错误信息：" +e.toString());
        }
    }


    @Override
    public int getItemCount() {
        return method.getVia().size();
    }



    /**
     * Row holder filled by ButterKnife.bind; vBar is a plain View because only its visibility is
     * changed.
     */
    public class RideMethodHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_dot)
        ImageView imgDot;
        @BindView(R.id.tt_station)
        TextView ttStation;
        @BindView(R.id.tt_direction)
        TextView ttDirection;
        @BindView(R.id.view_bar)
        View vBar;


        public RideMethodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
