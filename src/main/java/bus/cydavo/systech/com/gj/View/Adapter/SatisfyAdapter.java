/*
 * Shows ride records for satisfaction rating, each row with line, time, stops, operator details
 * and an evaluate tag. The tag reads as not yet rated only when all three scores are zero or
 * below. Taps on a row's outer container go to the listener set by setListener, which receives the
 * bound position and record. updateData swaps the list and rebinds every row.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SatisfyAdapter extends RecyclerView.Adapter<SatisfyAdapter.SatisfyHolder> {
    private List<RideRecord> records;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private onItemClickListener listener;
    /**
     * Last inflated row; onBindViewHolder takes its context for the formatted strings, which works
     * because a row is always created before any row is bound.
     */
    private View view;
    private static final String TAG = "SatisfyAdapter";

    public SatisfyAdapter(List<RideRecord> records) {
        this.records = records;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so all rows are rebound; null
     * gives an empty list through getItemCount.
     */
    public void updateData(List<RideRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SatisfyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_satisfy, parent, false);
        return new SatisfyHolder(view);
    }

    @Override
    public void onBindViewHolder(SatisfyHolder holder, int position) {
        try {
            RideRecord record = records.get(position);
            holder.ttLineName.setText(record.getLineName());
            holder.ttRideTime.setText(record.getStartTravelTime());
            holder.ttSatrt.setText(record.getStartSite());
            holder.ttEnd.setText(record.getEndSite());

            // Each operator detail fills its own string template, for example the department name
            // fills satisfy_company.
            holder.ttCompany.setText(view.getContext().getString(R.string.satisfy_company, record.getDeptName()));
            holder.ttTroop.setText(view.getContext().getString(R.string.satisfy_troop, record.getGroupName()));
            holder.ttCarNo.setText(view.getContext().getString(R.string.satisfy_carNo, record.getBusNumber()));
            holder.ttDriverNo.setText(view.getContext().getString(R.string.satisfy_driverNo, record.getOpcardName()));

            Resources resources = holder.ttEvaluate.getContext().getResources();
            // Example: scores 0, 0, 0 give the blue 评价 tag; scores 0, 4, 0 give the grey 已评价 tag
            // because one score is positive.
            if (record.getHealthQuality() <= 0 && record.getServiceQuality() <= 0 && record.getOpcardService() <= 0) {
                holder.ttEvaluate.setText("评价");
                holder.ttEvaluate.setBackgroundResource(R.drawable.bg_blue_corner_stroke);
                holder.ttEvaluate.setTextColor(resources.getColor(R.color.blue));
            } else {
                holder.ttEvaluate.setText("已评价");
                holder.ttEvaluate.setBackgroundResource(R.drawable.bg_gray_corner_stroke);
                holder.ttEvaluate.setTextColor(resources.getColor(R.color.text_gray));
            }
            // A new listener replaces the old one on every bind, so a recycled row reports the
            // position and record it was last bound with.
            holder.lin_out.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, record);
                }
            });
        } catch (Exception e) {
            // Views set before a failure keep their new values; the rest keep what the recycled
            // row showed.
            Logs.e(TAG, "onBindViewHolder 出错:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public static class SatisfyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tt_lineName)
        TextView ttLineName;
        @BindView(R.id.tt_evaluate)
        TextView ttEvaluate;
        @BindView(R.id.tt_rideTime)
        TextView ttRideTime;
        @BindView(R.id.tt_startStation)
        TextView ttSatrt;
        @BindView(R.id.tt_endStation)
        TextView ttEnd;
        @BindView(R.id.tt_company)
        TextView ttCompany;
        @BindView(R.id.tt_troop)
        TextView ttTroop;
        @BindView(R.id.tt_carNo)
        TextView ttCarNo;
        @BindView(R.id.tt_driverNo)
        TextView ttDriverNo;
        @BindView(R.id.lin_out)
        View lin_out;

        public SatisfyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, RideRecord record);
    }
}
