/*
 * Lists saved transfer searches followed by one footer row. getItemCount adds one to the record
 * count, getItemViewType returns 2 for that last position and 1 for the rest, and
 * onCreateViewHolder inflates a matching footer or record row. Record rows report delete and item
 * taps, and the footer reports clear taps, all through the one listener set with
 * setOnDelClickListener.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TransferSearchRecord> records;
    private onDealListener listener;
    private static final String TAG = "SearchAdapter";
    private View view;

    public SearchAdapter(List<TransferSearchRecord> records) {
        this.records = records;
    }

    public void setOnDelClickListener(onDealListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the footer from getItemViewType; any other value gets a record row.
        if (viewType == 2) {
            // This local view shadows the field, so the field only ever holds the last record row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_footer, parent, false);
            return new SearchAdapter.FooterHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_search_record, parent, false);
            return new SearchHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof SearchHolder) {
                SearchHolder searchHolder = (SearchHolder) holder;
                TransferSearchRecord record = records.get(position);
                // For example, start A and end B show as "A -> B".
                searchHolder.ttRecord.setText(record.getStartStation() + " -> " + record.getEndStation());
                // Listeners are attached again on each bind and keep the position and record from
                // that bind; with no listener set, taps do nothing.
                searchHolder.imgDel.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDelClick(position, record);
                    }
                });
                searchHolder.rl_out.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position, record);
                    }
                });
            } else if (holder instanceof FooterHolder) {
                FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.tt_clean.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClear();
                    }
                });
            }
        } catch (Exception e) {
            Logs.e(TAG, "onBindViewHolder 错误:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no footer either; an empty list gives one row, the
        // footer alone.
        return records == null ? 0 : records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With 3 records getItemCount is 4, so positions 0 to 2 are records of type 1 and position
        // 3 is the footer of type 2.
        if (position < getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }


    public class SearchHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tt_record)
        TextView ttRecord;
        @BindView(R.id.img_delete)
        ImageView imgDel;
        @BindView(R.id.rl_out)
        View rl_out;


        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tt_clean)
        TextView tt_clean;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * onDelClick and onItemClick receive the position and record from the row's last bind; onClear
     * comes only from the footer.
     */
    public interface onDealListener {
        void onDelClick(int position, TransferSearchRecord record);

        void onItemClick(int position, TransferSearchRecord record);

        void onClear();
    }

}
