/*
 * Shows the bus lines of a transfer as a RecyclerView of line names, with an arrow image on every
 * item except the first. Items are inflated from the transfer line layout using the context given
 * to the constructor. Binding reads the bean at each position and logs any failure instead of
 * throwing.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.BusNameBean;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TransferLineAdapter extends RecyclerView.Adapter<TransferLineAdapter.TransferLineHolder> {
    private static final String TAG = "TransferLineAdapter";
    private List<BusNameBean> lines;
    private Context context;
    private View view;

    public TransferLineAdapter(List<BusNameBean> lines, Context context) {
        this.lines = lines;
        this.context = context;
    }

    @Override
    public TransferLineHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The stored context inflates the view, but the parent is still passed with attach false,
        // so the root takes layout params from the RecyclerView without being added to it.
        view = LayoutInflater.from(context).inflate(R.layout.item_transfer_bus_line, viewGroup, false);
        return new TransferLineHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferLineHolder transferLineHolder, int i) {
        try {
            BusNameBean bean = lines.get(i);
            // A null entry leaves the holder's text and arrow as they were.
            if (bean == null) {
                return;
            }
            String name = bean.getBusName();
            transferLineHolder.ttLineName.setText(name);
            // Only index 0 hides the arrow: with lines A, B and C the items show A, then an arrow
            // and B, then an arrow and C.
            if (i == 0) {
                transferLineHolder.imgTo.setVisibility(View.GONE);
            } else {
                transferLineHolder.imgTo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logs.e(TAG, "onBindViewHolder 错误:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return lines == null?0:lines.size();
    }

    public class TransferLineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_lineName)
        TextView ttLineName;
        @BindView(R.id.img_to)
        ImageView imgTo;
        public TransferLineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
