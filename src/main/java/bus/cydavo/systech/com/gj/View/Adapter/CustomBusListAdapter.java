/*
 * Lists custom bus requests in a RecyclerView using item_custom_bus_list rows. Each row shows the
 * request title and its creation time through a format string. It also shows a status text and
 * color chosen from the record status. Tapping a row starts CustomBusInfoActivity with the whole
 * info object as the "info" extra.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.CustomBusInfoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CustomBusListAdapter extends RecyclerView.Adapter<CustomBusListAdapter.CustomBusListHolder> {
    private static final String TAG = "CustomBusListAdapter";
    /**
     * Holds the row inflated most recently; binding and click handling take their context from it.
     */
    private View view;
    private List<CustomBusListInfo> list;

    public CustomBusListAdapter(List<CustomBusListInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CustomBusListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_bus_list, viewGroup, false);
        return new CustomBusListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomBusListHolder holder, int i) {
        try {
            final CustomBusListInfo info = list.get(i);
            holder.ttType.setText(info.getCustomTitle());
            // createTime is passed as the format argument of custom_list_submit_time.
            holder.ttSubmitTime.setText(view.getContext().getString(R.string.custom_list_submit_time, info.getCreateTime()));
            // Status 1 and status 0 each have their own text and color. Every other value,
            // including negatives, falls to the last branch.
            if (1 == info.getRecordStatus()) {//成功
                holder.ttStatus.setText(view.getContext().getString(R.string.custom_list_success));
                holder.ttStatus.setTextColor(Color.parseColor("#57C75F"));
            } else if (0 == info.getRecordStatus()) {//审核中
                holder.ttStatus.setText(view.getContext().getString(R.string.custom_list_verifying));
                holder.ttStatus.setTextColor(Color.parseColor("#3A99F0"));
            } else {//未通过
                holder.ttStatus.setText(view.getContext().getString(R.string.custom_list_undo));
                holder.ttStatus.setTextColor(Color.parseColor("#E02020"));
            }
            // The listener is set again on each bind and captures the final info for this
            // position, so a reused holder opens the entry it now shows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(view.getContext(), CustomBusInfoActivity.class);
                intent.putExtra("info", info);
                view.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            // A failure mid-bind, such as an index outside the list, is logged and leaves the
            // views that were set so far.
            Logs.e(TAG, "onBindViewHolder 错误:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class CustomBusListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_type)
        TextView ttType;
        @BindView(R.id.tt_status)
        TextView ttStatus;
        @BindView(R.id.tt_submitTime)
        TextView ttSubmitTime;

        public CustomBusListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
