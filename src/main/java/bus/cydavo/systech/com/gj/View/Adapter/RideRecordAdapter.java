/*
 * Shows a list of ride records in a RecyclerView, one inflated row per record. onBindViewHolder
 * picks each row's look from two string flags. A travel status of "0" marks a ride still under
 * way, shown with placeholders for price and pay time. A ticket flag of "0" marks a one-way ticket
 * rather than a segmented one, which decides the tag text, its colours and whether the end stop is
 * shown. Errors while binding are caught and logged, so a bad record leaves a partly blank row
 * instead of stopping the list.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RideRecordAdapter extends RecyclerView.Adapter<RideRecordAdapter.RideRecordHolder> {

    /**
     * Stored by reference from the constructor; getItemCount calls size() on it with no null
     * check, so it must not be null.
     */
    private final List<RideRecord> records;
    private View view;
    private final String TAG = "RideRecordAdapter";
    /**
     * Unit suffix read once from R.string.amount in the constructor and appended after each
     * converted price.
     */
    private String strAmount="";

    public RideRecordAdapter(Context context, List<RideRecord> items) {
        this.records = items;
        strAmount = context.getString(R.string.amount);
    }

    @Override
    public RideRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view keeps only the most recently inflated row; each row's own views are reached through
        // its holder.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_record2, parent, false);
        return new RideRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RideRecordHolder holder, int position) {

        try {
            RideRecord item = records.get(position);

            // Row strings are formatted with the application-wide context from ZGApplication, not
            // the row's own context; here the start travel time fills the ride_record_time_tip
            // template.
            String strRideTime = ZGApplication.context.getString(R.string.ride_record_time_tip,item.getStartTravelTime());
            holder.textRideTime.setText(strRideTime);
            holder.textLineName.setText(item.getLineName());
            holder.ttPayType.setText(item.getTradeSource());
            // For a ride under way, the tag still follows the ticket flag, but both stops use the
            // capped width, the end stop shows a fixed in-progress text, and amount and pay time
            // show unpaid placeholders.
            if ("0".equals(item.getTravelStatus())) {//在途
                if ("0".equals(item.getTicketFlag()))  {//单程
                    holder.ttTradeType.setText("单程");
                    holder.ttTradeType.setTextColor(Color.parseColor("#FFFFAD00"));
                    holder.ttTradeType.setBackgroundResource(R.drawable.dra_yellow_corner5_border);
                }else {
                    holder.ttTradeType.setText("分段");
                    holder.ttTradeType.setTextColor(Color.parseColor("#FF3A99F0"));
                    holder.ttTradeType.setBackgroundResource(R.drawable.dra_blue_corner5_border);
                }

                String strInSite = ZGApplication.context.getString(R.string.ride_record_site_tip, item.getStartSite());
                setUpTextMaxPropertyBySubsection(holder.textStart, strInSite);
                // Set visible again because a recycled holder may come from a finished one-way
                // row, where the end stop was set to GONE.
                holder.textEnd.setVisibility(View.VISIBLE);
                setUpTextMaxPropertyBySubsection(holder.textEnd, "乘车中");
                holder.textAmount.setText("未支付");// 未结算
                String strPayTime = ZGApplication.context.getString(R.string.ride_record_time_tip2, "暂未支付");
                holder.textPayTime.setText(strPayTime);
            } else {
                //设置行程种类 单程、分段
                if ("0".equals(item.getTicketFlag())) {//单程
                    holder.ttTradeType.setText("单程");
                    String strInSite = ZGApplication.context.getString(R.string.ride_record_site_tip, item.getStartSite());
                    // A one-way row shows only the start stop, without the 10-em cap, and hides
                    // the end stop.
                    setUpTextMaxPropertyByOneWay(holder.textStart, strInSite);
                    holder.textEnd.setVisibility(View.GONE);
                    holder.ttTradeType.setTextColor(Color.parseColor("#FFFFAD00"));
                    holder.ttTradeType.setBackgroundResource(R.drawable.dra_yellow_corner5_border);

                } else {//分段
                    holder.textStart.setVisibility(View.VISIBLE);
                    holder.textEnd.setVisibility(View.VISIBLE);
                    holder.ttTradeType.setText("分段");

                    String strInSite = ZGApplication.context.getString(R.string.ride_record_site_tip, item.getStartSite());
                    setUpTextMaxPropertyBySubsection(holder.textStart, strInSite);
                    String strOutSite = ZGApplication.context.getString(R.string.ride_record_site_tip2, item.getEndSite());
                    setUpTextMaxPropertyBySubsection(holder.textEnd, strOutSite);
                    holder.ttTradeType.setTextColor(Color.parseColor("#FF3A99F0"));
                    holder.ttTradeType.setBackgroundResource(R.drawable.dra_blue_corner5_border);
                }

                //扣款时间、金额只有在行程结束的时候才能看到
                String strPayTime = ZGApplication.context.getString(R.string.ride_record_time_tip2, item.getPayTime());
                holder.textPayTime.setText(strPayTime);
                // A bad price then clears only the amount. The pay time above stays shown.
                try {
                    // AmountUtil.strChangeF2Y turns the raw price into display text, and the
                    // strAmount suffix follows it.
                    String strPrice = AmountUtil.strChangeF2Y(item.getPrice());
                    holder.textAmount.setText(strPrice+strAmount);
                } catch (Exception e) {
                    holder.textAmount.setText("");
                    Logs.e(TAG, "在设置金额的时候出错 " + e.toString());
                }

            }
        } catch (Exception e) {
            // Outer fallback for any other failure, such as a null record: stop and amount views
            // are reset, while views already set earlier in the try keep their new values.
            holder.textStart.setText("");
            holder.textEnd.setText("");
            holder.textAmount.setText("票价：");
            Logs.d(TAG, "在绑定视图时发生错误 " + e);
        }
    }

    //设置EMS属性和省略号
    private void setUpTextMaxPropertyByOneWay(TextView textView, String strText) {
        // Integer.MAX_VALUE lifts the 10-em cap that a recycled view may still carry from the
        // segmented helper.
        textView.setMaxEms(Integer.MAX_VALUE);
        textView.setText(strText);
    }

    private void setUpTextMaxPropertyBySubsection(TextView textView, String strText) {
        // Caps the text at 10 ems and ends longer text with an ellipsis.
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(strText);
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holder whose TextView fields are filled by ButterKnife.bind in its constructor; each field
     * maps to the id in its annotation.
     */
    public class RideRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tt_lineName)
        TextView textLineName;
        @BindView(R.id.tt_start)
        TextView textStart;
        @BindView(R.id.tt_end)
        TextView textEnd;
        @BindView(R.id.tt_price)
        TextView textAmount;
        @BindView(R.id.tt_rideTime)
        TextView textRideTime;
        @BindView(R.id.tt_payTime)
        TextView textPayTime;
        @BindView(R.id.tt_type)
        TextView ttTradeType;
        @BindView(R.id.tt_pay_type)
        TextView ttPayType;

        public RideRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
