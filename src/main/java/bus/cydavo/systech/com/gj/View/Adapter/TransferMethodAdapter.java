/*
 * Shows transit transfer options in a RecyclerView, one row per TransferBean with total time,
 * walking, station count and an optional fare, plus a nested list of line names drawn by
 * TransferLineAdapter2. onCreateViewHolder inflates a row and lets the holder bind its views, and
 * onBindViewHolder fills them and sends row clicks to the public listener field. The caller
 * supplies the bean list and the listener, and a null list gives zero rows.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.cydavo.systech.com.gj.Model.Utils.DpiUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.LinearLayoutForListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TransferMethodAdapter extends RecyclerView.Adapter<TransferMethodAdapter.TransferMethodHolder> {
    private static final String TAG = "TransferMethodAdapter";
    private List<TransferBean> methods;
    private Drawable draBus;
    private int hight;
    private Context context;
    public OnItemClickListener listener;
    /**
     * Holds the most recently inflated row; onBindViewHolder uses only its Context for string
     * formatting, so a bind before any onCreateViewHolder fails and is caught and logged.
     */
    private View view;


    public TransferMethodAdapter(List<TransferBean> methods, Context context) {
        this.methods = methods;
        draBus = ContextCompat.getDrawable(context, R.drawable.time);
        hight = DpiUtil.px2dip(context, 30);
        this.context = context;
    }

    @Override
    public TransferMethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_method, parent, false);
        this.view = v;
        return new TransferMethodHolder(v);
    }

    @Override
    public void onBindViewHolder(final TransferMethodHolder holder, final int position) {
        try {
            TransferBean bean = methods.get(position);

            // A null bean returns early, so a recycled row keeps whatever text it showed before.
            if (bean == null) {
                return;
            }
            // 总时间
            holder.ttTime.setText(view.getContext().getString(R.string.transfer_time, bean.time));
            // 步行
            holder.ttWalk.setText(view.getContext().getString(R.string.transfer_walk, bean.walk));
            // 站 价格
            if (Double.parseDouble(bean.price) > 0) {
                // Reached when the price parses above zero, e.g. "2.5" shows the station count and
                // 2.5, while "0" takes the station-only branch below. A null or non-numeric price
                // makes parseDouble throw; the catch logs it, and the line list and click handler
                // for that row are not set.
                holder.ttFarPrice.setText(view.getContext().getString(R.string.transfer_far_price, bean.station + "", bean.price + ""));
            } else {
                holder.ttFarPrice.setText(view.getContext().getString(R.string.transfer_station, bean.station + ""));
            }
            // 绘制 站台 路线
            holder.llBusLine.setAdapter(new TransferLineAdapter2(bean.nameList, context));

            //点击
            holder.lin_out.setOnClickListener((v) -> {
                if (listener != null) {
                    // Position and bean are captured at bind time, but listener is read at click
                    // time, so a listener assigned after binding still receives the click.
                    listener.onItemClick(position, bean);
                }
            });

        } catch (Exception e) {
            // Any failure while filling the row is only logged, leaving the row partly filled.
            Logs.e(TAG, "onBindViewHolder 错误:" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return methods == null ? 0 : methods.size();
    }

    public class TransferMethodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_time)
        TextView ttTime;
        @BindView(R.id.tt_walk)
        TextView ttWalk;
        @BindView(R.id.ll_busLine)
        LinearLayoutForListView llBusLine;
        @BindView(R.id.tt_far_price)
        TextView ttFarPrice;
        @BindView(R.id.lin_out)
        View lin_out;

        public TransferMethodHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the holder's binding class; the
            // returned Unbinder is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int index, TransferBean bean);
    }
}
