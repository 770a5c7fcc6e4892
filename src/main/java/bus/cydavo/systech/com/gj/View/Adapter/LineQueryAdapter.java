/*
 * Lists line names in a RecyclerView, one inflated row per string, and reports a tapped row's name
 * to an onItemClickListener set through setListener. The adapter stores the caller's list itself
 * rather than a copy.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import java.util.List;

public class LineQueryAdapter extends RecyclerView.Adapter<LineQueryAdapter.LineQueryHolder> {

    private static final String TAG = "LineQueryAdapter";
    private List<String> lines;
    private View view;
    private onItemClickListener listener;

    public LineQueryAdapter(List<String> lines) {
        this.lines = lines;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LineQueryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_result, parent, false);
        return new LineQueryHolder(view);


    }

    @Override
    public void onBindViewHolder(LineQueryHolder holder, int position) {
        try {
            holder.ttLineName.setText(lines.get(position));
            // When tapped, the handler reads lines.get(position) again using the position captured
            // at bind time. The reported name therefore comes from the list as it stands at the
            // moment of the tap.
            holder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onItemClick(lines.get(position));
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, "onBindViewHolder 错误:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return lines == null ? 0 : lines.size();
    }


    public class LineQueryHolder extends RecyclerView.ViewHolder {
        TextView ttLineName;

        public LineQueryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface onItemClickListener {
        void onItemClick(String lineName);
    }
}
