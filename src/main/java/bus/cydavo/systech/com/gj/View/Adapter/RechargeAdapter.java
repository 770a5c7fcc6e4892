/*
 * Shows wallet records as a RecyclerView list of recharge and card-opening rows, each with amount,
 * time, invoice state and an optional month header. The row at the last position carries a
 * previous-month link. Clicking it passes a message with what=99 and the record's earlier year and
 * month to the supplied Handler, calling it directly so it runs at once on the clicking thread.
 * The isLimit flag, set in the constructor or by setLimit, decides whether that link reads "no
 * more records" and ignores clicks. The list is kept by reference, so changes made to it by the
 * caller show up on the next bind.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeHolder> {

    private Context context;

    /**
     * Backing list. Its size drives getItemCount and marks which position counts as last.
     */
    private List<WalletRecord> listRecharges;
    private static String TAG="RechargeAdapter";
    /**
     * Most recently inflated row view, overwritten by each onCreateViewHolder call.
     */
    private View view;
    private Handler handler;
    private boolean isLimit;//供月份归档更新该最后一条记录时，判断是否显示“暂无更多记录”
    private int year,month;
    /**
     * Holder bound at the last position; null until that position is first bound.
     */
    private RechargeHolder lastHolder;

    public RechargeAdapter(Context c, List<WalletRecord> records, Handler handler, boolean isLimit, int year, int month) {
        this.context = c;
        this.handler=handler;
        this.isLimit=isLimit;
        this.year=year;
        this.month=month;
        listRecharges = records;
    }


    @Override
    public RechargeAdapter.RechargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the XML layout params apply.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new RechargeAdapter.RechargeHolder(view);
    }


    @Override
    public void onBindViewHolder(final RechargeHolder holder, int position) {
        // Any exception while binding is caught and logged, leaving the row partly bound with
        // whatever a recycled holder showed before.
        try {
            final WalletRecord record = listRecharges.get(position);
            holder.textAmount.setText(AmountUtil.strChangeF2Y(record.getTradeAmount()));
            holder.textTime.setText(record.getTradeTime());
            // Trade type "0" gets the recharge icon and label, "4" the card-opening ones; any
            // other type leaves icon and source text unchanged from the recycled holder.
            if ("0".equals(record.getTradeType())){
                holder.imgRecharge.setImageResource(R.drawable.recharge_golden);
                holder.textSource.setText("钱包充值-来自"+ TradeTypeUtil.getTradeSource(record.getTradeSource()));
            }else if ("4".equals(record.getTradeType())){
                holder.imgRecharge.setImageResource(R.drawable.open_card_golden);
                holder.textSource.setText("乘车卡开卡-来自"+ TradeTypeUtil.getTradeSource(record.getTradeSource()));
            }
            // Only "0", "1" and "2" map to an invoice label; any other value, null included, keeps
            // the previous row's text.
            if ("0".equals(record.getElectronicInvoice())){
                holder.ttBill.setText("未开票");
            }else if ("1".equals(record.getElectronicInvoice())){
                holder.ttBill.setText("已开票");
            }else if ("2".equals(record.getElectronicInvoice())){
                holder.ttBill.setText("已退款");
            }

            // A fresh listener is attached on every bind, capturing this row's record.
            // setOnClickListener also turns clickability back on, so it must come before the
            // last-row logic below, which may switch it off again.
            holder.textLastMonth.setOnClickListener(v -> {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // isLimit is read at click time, so setLimit(true) blocks clicks on an already
                // bound row without a rebind.
                if (isLimit) {
                    Logs.d(TAG, "暂无更多充值记录  不可再点击");
                    return;
                }
                // Message.obtain takes a message from the shared pool. what=99 marks a recharge
                // request, distinct from the refund list's 100.
                Message message = Message.obtain();
                message.what = 99;
                Bundle bundle = new Bundle();
                bundle.putInt("year", record.getYearAgo());
                bundle.putInt("month", record.getMonthAgo());
                Logs.d(TAG, "bundle.putInt: year:" + record.getYearAgo() + "  month:" + record.getMonthAgo());
                message.setData(bundle);
                // handleMessage is invoked directly rather than posted, so the handler's work
                // finishes before the link is disabled on the next line.
                handler.handleMessage(message);
                // Prevents repeat requests from this row; the next bind re-enables it through
                // setOnClickListener unless the limit branch disables it again.
                holder.textLastMonth.setClickable(false);
            });

            // isFirst rows show a month header taken from the trade time. For example, a time
            // whose second "-"-separated part is "03" parses to 3 and displays "3月".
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

            // Only the final position shows the previous-month link; every other row hides it,
            // which matters because holders are recycled.
            if (position!=listRecharges.size()-1){
                holder.textLastMonth.setVisibility(View.GONE);
            }else{
                //记录最后一项的holder
                lastHolder=holder;
                if (isLimit){
                    //已展示过所有本月之前的充值记录   设置为不可点击 表明到顶了
                    holder.textLastMonth.setText("暂无更多记录");
                    holder.textLastMonth.setVisibility(View.VISIBLE);
                    holder.textLastMonth.setClickable(false);
                }else {
                    //可继续点击 显示上个月的记录
                    holder.textLastMonth.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            Logs.e(TAG, "在绑定视图时发生错误 " +e.toString());
        }
    }


    @Override
    public int getItemCount() {
        return listRecharges.size();
    }


    /**
     * Changes only the flag. The last row's text and visibility update on its next bind, while its
     * click listener sees the new value immediately.
     */
    public void setLimit(boolean limit){
        this.isLimit=limit;
    }


    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor. The fields are
     * package-visible so the matching _ViewBinding class can assign them.
     */
    public class RechargeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_recharge)
        RelativeLayout rlRecharge;
        @BindView(R.id.text_source)
        TextView textSource;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_deal_time)
        TextView textTime;
        @BindView(R.id.text_last_month)
        TextView textLastMonth;
        @BindView(R.id.text_current_month)
        TextView ttCurrentMonth;
        @BindView(R.id.tt_bill)
        TextView ttBill;
        @BindView(R.id.img_recharge)
        ImageView imgRecharge;


        public RechargeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
