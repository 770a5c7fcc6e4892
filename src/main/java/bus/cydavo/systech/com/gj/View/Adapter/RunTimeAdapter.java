/*
 * Lists bus lines with their first and last service times, one text row per LineInfo. Each row is
 * a single string built from the line name, a fixed label, and the start and end times joined by a
 * dash. A failing bind is only logged, and the row keeps whatever text it showed before.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RunTimeAdapter extends RecyclerView.Adapter<RunTimeAdapter.RunTimeHolder> {
    /**
     * The empty list default is replaced by whatever the constructor receives, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<LineInfo> infos = new ArrayList<>();
    private View view;

    private static final String TAG = "RunTimeAdapter";
    public RunTimeAdapter(List<LineInfo> infos) {
        this.infos = infos;
    }

    @Override
    public RunTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_run_time, parent, false);
        return new RunTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(RunTimeHolder holder, int position) {

        try {
            LineInfo item = infos.get(position);
            // For example, line name 5 with times 06:00 and 22:00 gives "5首末班时间：06:00 - 22:00".
            String strTime = item.getLineName() + "首末班时间："+ item.getStartTime() + " - " + item.getEndTime();
            holder.ttRunTime.setText(strTime);
        }catch (Exception e){
            Logs.e(TAG,"onBindViewHolder Error:"+e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // Null check so a null list shows no rows instead of failing.
        return infos==null ? 0:infos.size();
    }

    public class RunTimeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tt_run_time)
        TextView ttRunTime;

        public RunTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
