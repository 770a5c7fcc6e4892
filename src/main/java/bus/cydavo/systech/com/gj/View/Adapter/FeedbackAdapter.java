/*
 * Lists feedback entries in a RecyclerView, one item_feedback row each. A row shows a type label
 * looked up through StaticData from the large and small types, the description, and a replied or
 * unreplied status. Only replied entries show the update time. Tapping a row opens
 * FeedbackInfoActivity with the entry wrapped in a Bundle.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.cydavo.systech.com.gj.Model.Data.StaticData;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.FeedbackInfoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackHolder> {
    private static final String TAG = "FeedbackAdapter";
    private View view;
    private List<MyFeedbackResp> feedBacks;

    public FeedbackAdapter(List<MyFeedbackResp> feedBacks) {
        this.feedBacks = feedBacks;
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback, viewGroup, false);
        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, int i) {
        try {
            final MyFeedbackResp feedback = feedBacks.get(i);
            holder.ttType.setText(StaticData.getSmallType(feedback.getLargeType(), feedback.getSmallType()));
            holder.ttContent.setText(feedback.getDescription());
            // "1".equals also handles a null status, which counts as not replied, as does any
            // other value.
            if ("1".equals(feedback.getFeedbackStatus())) {//已回复
                holder.ttStatus.setText("已回复");
                holder.ttStatus.setTextColor(Color.parseColor("#3284DD"));
                // The time view is made visible again here because a reused holder may have hidden
                // it for an unreplied entry.
                holder.ttTime.setVisibility(View.VISIBLE);
                holder.ttTime.setText(feedback.getUpdateTime());
            } else {
                holder.ttStatus.setText("未回复");
                holder.ttStatus.setTextColor(Color.parseColor("#BFBFBF"));
                holder.ttTime.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(view.getContext(), FeedbackInfoActivity.class);
                Bundle bundle=new Bundle();
                // putSerializable requires MyFeedbackResp to be Serializable. The entry is nested:
                // the extra "feedback" holds a Bundle whose "feedback" key holds the entry, so the
                // receiver must read the Bundle first.
                bundle.putSerializable("feedback",feedback);
                intent.putExtra("feedback",bundle);
                view.getContext().startActivity(intent);
            });

        } catch (Exception e) {
            // A failure while binding is logged and leaves this row's views as they were set so
            // far.
            Logs.e(TAG, "onBindViewHolder Error " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return feedBacks == null ? 0 : feedBacks.size();
    }

    public class FeedbackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_type)
        TextView ttType;
        @BindView(R.id.tt_status)
        TextView ttStatus;
        @BindView(R.id.tt_content)
        TextView ttContent;
        @BindView(R.id.tt_time)
        TextView ttTime;

        public FeedbackHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
