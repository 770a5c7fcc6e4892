/*
 * Shows wallet refund records as RecyclerView rows with amount, time, a status label colored by
 * status and an optional month header. As in the recharge list, the row at the last position holds
 * a previous-month link. Clicking it, unless isLimit is set, calls the supplied Handler directly
 * with what=100 and the record's earlier year and month, then disables the link. setLimit changes
 * the flag, and setLastClickable toggles the link on the last bound row, which is remembered in
 * lastHolder.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WalletRecord;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.TradeTypeUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.RefundHolder> {

    private Context context;

    /**
     * Kept by reference; its size decides getItemCount and which position is last.
     */
    private List<WalletRecord> listRefunds;
    private static String TAG="RefundAdapter";
    private View view;
    private Handler handler;
    private boolean isLimit;
    private int year,month;
    /**
     * Set only when the last position is bound, and null before that. setLastClickable
     * dereferences it, so that call needs the last row bound first.
     */
    private RefundHolder lastHolder;

    public RefundAdapter(Context c, List<WalletRecord> records, Handler handler, boolean isLimit, int year, int month) {
        this.context = c;
        this.handler=handler;
        this.isLimit=isLimit;
        this.year=year;
        this.month=month;
        listRefunds = records;
    }


    @Override
    public RefundAdapter.RefundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since the RecyclerView attaches the row; the parent still supplies
        // layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund, parent, false);
        return new RefundAdapter.RefundHolder(view);
    }


    @Override
    public void onBindViewHolder(final RefundHolder holder, int position) {
        // Exceptions during binding are logged and swallowed, so a failing row may keep a recycled
        // holder's old contents.
        try {
            final WalletRecord record = listRefunds.get(position);
            holder.textAmount.setText(AmountUtil.strChangeF2Y(record.getTradeAmount()));
            holder.textTime.setText(record.getTradeTime());
            // The label text comes from TradeTypeUtil.getTradeType, while the color below depends
            // only on whether the raw status is "1".
            holder.textState.setText(TradeTypeUtil.getTradeType(record.getTradeStatus()));
            // A null status is shown like any status other than "1", so the row is fully
            // bound.
            if ("1".equals(record.getTradeStatus())) {
                holder.textState.setTextColor(Color.parseColor("#848484"));
            } else {
                holder.textState.setTextColor(Color.parseColor("#E02020"));
            }


            // The month header comes from the second "-"-separated part of the trade time. For
            // example, "11" gives "11月", and "07" parses to 7 and gives "7月".
            if (record.isFirst()) {
                try {
                    String month=record.getTradeTime().split("-")[1];
                    int monthNumber=Integer.parseInt(month);
                    holder.ttCurrentMonth.setText(monthNumber+"月");
                    holder.ttCurrentMonth.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Logs.e(TAG, "在截取月份时出错");
                    e.printStackTrace();
                }
            } else {
                holder.ttCurrentMonth.setVisibility(View.GONE);
            }

            // Non-last rows must hide the link explicitly, because a recycled holder may have
            // shown it at the last position before.
            if (position!=listRefunds.size()-1){
                holder.textLastMonth.setVisibility(View.GONE);
            }else{
                if (isLimit){
                    //已展示过所有本月之前的退款记录   设置为不可点击 表明到顶了
                    holder.textLastMonth.setText("暂无更多记录");
                    holder.textLastMonth.setVisibility(View.VISIBLE);
                    holder.textLastMonth.setClickable(false);
                }else{
                    //可继续点击 显示上个月的记录
                    holder.textLastMonth.setVisibility(View.VISIBLE);
                }
                // The remembered holder is always the one most recently bound at the final
                // position.
                lastHolder=holder;
            }


            // Rebuilt on each bind to capture this row's record. isLimit is checked when clicked,
            // so setLimit takes effect without rebinding.
            holder.textLastMonth.setOnClickListener(v -> {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (isLimit) {
                    Logs.d(TAG, "暂无更多退款记录  不可再点击");
                    return;
                }
                Message message = Message.obtain();
                // what=100 separates refund requests from the recharge list's 99. Year and month
                // come from the record's getYearAgo and getMonthAgo.
                message.what = 100;
                Bundle bundle = new Bundle();
                bundle.putInt("year", record.getYearAgo());
                bundle.putInt("month", record.getMonthAgo());
                message.setData(bundle);
                // Called directly, not posted, so the handler runs on this thread before the link
                // is disabled.
                handler.handleMessage(message);
                holder.textLastMonth.setClickable(false);
            });

        } catch (Exception e) {
            Logs.e(TAG, "在绑定视图时发生错误 " +e.toString());
        }
    }


    @Override
    public int getItemCount() {
        return listRefunds.size();
    }


    /**
     * Updates only the flag; the "no more records" text appears once the last row is bound again.
     */
    public void setLimit(boolean limit){
        this.isLimit=limit;
    }

    /**
     * Sets clickability on the remembered row's link directly, without consulting isLimit; a click
     * still checks isLimit inside the listener.
     */
    public void setLastClickable(boolean click){
        if (click)
            lastHolder.textLastMonth.setClickable(true);
        else{
            lastHolder.textLastMonth.setClickable(false);
        }
    }


    /**
     * Row holder filled by ButterKnife.bind; the fields are package-visible for the matching
     * _ViewBinding class.
     */
    public class RefundHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_refund)
        RelativeLayout rlRefund;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_deal_time)
        TextView textTime;
        @BindView(R.id.text_state)
        TextView textState;
        @BindView(R.id.text_last_month)
        TextView textLastMonth;
        @BindView(R.id.text_current_month)
        TextView ttCurrentMonth;


        public RefundHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
