/*
 * Shows ride records that can be invoiced in a RecyclerView and lets the user tick each record.
 * Records whose ticket flag is "0" use one layout, and all other records use another. Ticked
 * records are kept in checkedRecords, which outlives the reused views, so each row takes its tick
 * from that set rather than from the view. Each tick change updates the set first and then calls
 * the OnOrderCheckListener, so the caller can keep its own total or selection in step.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 可开票列表适配器
public class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RideRecord> records;
    /**
     * Holds the view most recently inflated in onCreateViewHolder; the price lines borrow its
     * Context to format the price string.
     */
    private View view;
    private static final String TAG = "InvoiceAdapter";
    private OnOrderCheckListener listener;
    private onItemSelectedListener onItemSelectedListener;
    /**
     * Membership goes by RideRecord's equals and hashCode. A record therefore stays ticked across
     * scrolling as long as the same object, or an equal one, is bound again.
     */
    private final Set<RideRecord> checkedRecords = new HashSet<>();

    public void setListener(OnOrderCheckListener listener) {
        this.listener = listener;
    }

    public InvoiceAdapter(List<RideRecord> records) {
        this.records = records;
    }

    public void setItemSelectedListener(InvoiceAdapter.onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public int getItemViewType(int position) {
        //单次行程 1  多次行程 2
        if ("0".equals(records.get(position).getTicketFlag())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType gets the single-trip layout and holder, and any other type
        // gets the multiple-trip ones. onBindViewHolder then picks the setter by holder class to
        // match.
        if (1 == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_record_single, parent, false);
            return new SingleHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_record_multiple, parent, false);
            return new MultipleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, including an index outside records, is logged and
        // swallowed. The reused holder then keeps showing its earlier content.
        try {
            final RideRecord record = records.get(position);
            if (holder instanceof SingleHolder) {
                //单次乘车
                SingleHolder singleHolder = (SingleHolder) holder;
                setSingleViews(singleHolder, record);
            } else {
                MultipleHolder multipleHolder = (MultipleHolder) holder;
                setMultipleViews(multipleHolder, record);
            }
        } catch (Exception e) {
            Logs.e(TAG, "onBindViewHolder Exception -> " + e.toString());
        }

    }

    private void setMultipleViews(MultipleHolder multipleHolder, RideRecord record) {
        multipleHolder.ttStart.setText(record.getStartSite());
        multipleHolder.ttEnd.setText(record.getEndSite());
        multipleHolder.ttRideTime.setText(record.getStartTravelTime());
        multipleHolder.ttLineName.setText(record.getLineName());
        try {
            // If converting or formatting the price throws, the failure is only logged and the
            // price text keeps its earlier value.
            multipleHolder.ttPrice.setText(view.getContext().getString(R.string.invoice_price, AmountUtil.strChangeF2Y(record.getPrice())));
        } catch (Exception e) {
            Logs.e(TAG,"在设置金额的时候出错 "+e.toString());
        }
        //todo 设置选中状态
        bindCheck(multipleHolder.rbSelected, record);
        // Tapping anywhere on the row flips the radio button. That runs the change listener set by
        // bindCheck, which updates checkedRecords and notifies the listener.
        multipleHolder.lin_out.setOnClickListener((view)->{
            multipleHolder.rbSelected.setChecked(!multipleHolder.rbSelected.isChecked());
        });
    }

    private void setSingleViews(SingleHolder singleHolder, RideRecord record) {
        singleHolder.ttEnd.setText(record.getStartSite());
        singleHolder.ttRideTime.setText(record.getStartTravelTime());
        singleHolder.ttLineName.setText(record.getLineName());
        try {
            singleHolder.ttPrice.setText(view.getContext().getString(R.string.invoice_price, AmountUtil.strChangeF2Y(record.getPrice())));
        } catch (Exception e) {
            Logs.e(TAG,"在设置金额的时候出错 "+e.toString());
        }
        //todo 设置选中状态
        bindCheck(singleHolder.rbSelected, record);
        singleHolder.lin_out.setOnClickListener((view)->{
            singleHolder.rbSelected.setChecked(!singleHolder.rbSelected.isChecked());
        });
    }

    /**
     * Shows the record's own checked state on a reused button, then reports its changes.
     */
    private void bindCheck(RadioButton rbSelected, RideRecord record) {
        // The reused button may still carry the listener of a previously bound record, so it is
        // removed before setChecked. Otherwise restoring the state would add or remove that other
        // record and send a false onCheck.
        rbSelected.setOnCheckedChangeListener(null);
        rbSelected.setChecked(checkedRecords.contains(record));
        rbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedRecords.add(record);
            } else {
                checkedRecords.remove(record);
            }
            if (listener != null) {
                listener.onCheck(isChecked, record);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }


    public void selectAll() {

    }


    static class MultipleHolder extends RecyclerView.ViewHolder {
        TextView ttLineName;
        TextView ttRideTime;
        TextView ttStart;
        TextView ttEnd;
        TextView ttPrice;
        RadioButton rbSelected;
        LinearLayout lin_out;

        MultipleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    static class SingleHolder extends RecyclerView.ViewHolder {
        TextView ttLineName;
        TextView ttRideTime;
        TextView ttEnd;
        TextView ttPrice;
        RadioButton rbSelected;
        LinearLayout lin_out;


        SingleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    public interface onItemSelectedListener {
        void onItemSelected(boolean selected, int position, double totalPrice);
    }

    public interface OnOrderCheckListener {
        void onCheck(boolean isChecked, RideRecord mRecord);
    }

}
