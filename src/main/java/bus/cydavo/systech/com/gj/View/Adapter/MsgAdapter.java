package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.cydavo.systech.com.gj.Model.Database.MsgDao;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.MsgInfoActivity;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Lists messages with title, content, date and an unread marker. A tap marks the message read,
 * saves it and opens its detail screen.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgHolder> {

    private static final String TAG = "MsgAdapter";
    private View view;
    private List<InformationResp> messages;
    private MsgDao dao;

    public MsgAdapter(List<InformationResp> messages) {

        this.messages = messages;
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {

        try {
            final InformationResp resp = messages.get(position);
            holder.ttTitle.setText(resp.getTidingTitle());
            holder.ttContent.setText(resp.getTidingContent());
            // A timestamp of 10 or more characters is cut to its first 10, and a shorter one is
            // shown whole. A null timestamp throws here, and the catch skips the rest of the
            // binding.
            if (resp.getTidingSendDatetime().length() >= 10) {
                holder.ttTime.setText(resp.getTidingSendDatetime().substring(0, 10));
            } else {
                holder.ttTime.setText(resp.getTidingSendDatetime());
            }

            // Both branches set visibility so a recycled holder never keeps another row's marker.
            if (resp.isRead()) {
                holder.imgRead.setVisibility(View.INVISIBLE);
            } else {
                holder.imgRead.setVisibility(View.VISIBLE);
            }

            // position is captured at bind time and passed as "index" to the detail screen.
            holder.itemView.setOnClickListener(view -> {
                resp.setRead(true);
                // The DAO is created on the first tap and reused after that.
                if (dao == null) {
                    dao = new MsgDao(this.view.getContext());
                }
                dao.updateMsg(resp);

                // Redraws every row so the tapped message's unread marker disappears.
                notifyDataSetChanged();

                Intent intent = new Intent(this.view.getContext(), MsgInfoActivity.class);
                intent.putExtra("index", position);
                this.view.getContext().startActivity(intent);
            });

        } catch (Exception e) {
            Logs.e(TAG, "onBindViewHolder Error:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return messages == null ? 0 : messages.size();
    }

    public class MsgHolder extends RecyclerView.ViewHolder {

        TextView ttTitle;
        TextView ttTime;
        TextView ttContent;
        ImageView imgRead;

        public MsgHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
