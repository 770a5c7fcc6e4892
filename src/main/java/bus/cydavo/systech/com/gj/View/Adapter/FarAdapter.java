/*
 * Shows a list of FarAway entries in a RecyclerView. Each row gives a stop count followed by "站"
 * and a minute count followed by "分钟", with the minute unit drawn at a fixed size. FarHolder picks
 * up its two TextViews with ButterKnife when it is created.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.FarAway;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FarAdapter extends RecyclerView.Adapter<FarAdapter.FarHolder> {
    private static String TAG = FarAdapter.class.getSimpleName();
    /**
     * Holds only the most recently inflated row view; each new holder overwrites it.
     */
    private View view;
    private List<FarAway> farAways = new ArrayList<>();

    public FarAdapter(List<FarAway> farAways) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // once the adapter is notified. A null list yields zero items.
        this.farAways = farAways;
    }

    @NonNull
    @Override
    public FarHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_far_away, viewGroup, false);
        return new FarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FarHolder viewHolder, int position) {
        // Any failure here, such as a null entry, is logged, and the row keeps whatever text it
        // had before.
        try {
            FarAway far = farAways.get(position);
            viewHolder.ttFar.setText(far.getFar()+"站");
            SpannableString string = new SpannableString(far.getMinute()+"分钟");
            // The span covers the last two characters, the "分钟" unit, and sets them to 30 pixels.
            // For minute 5 the text is "5分钟", which has length 3, so the span runs from 1 to 3.
            string.setSpan(new AbsoluteSizeSpan(30),string.length()-2,string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.ttMin.setText(string);

        }catch (Exception e){
            Logs.e(TAG,"onBindViewHolder "+e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return null == farAways || farAways.size() < 1 ? 0 : farAways.size();
    }

    public class FarHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tt_min)
        TextView ttMin;
        @BindView(R.id.tt_far)
        TextView ttFar;

        public FarHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
