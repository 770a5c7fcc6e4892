/*
 * Lists bus lines as one-line text rows and opens LineInfoActivity for the tapped line. Each row's
 * text is built from a LineInfo's name and its start and end stations. The click passes only the
 * line name, as the "lineName" extra.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.LineInfoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 线路名称适配器
 */
public class LineNameAdapter extends RecyclerView.Adapter<LineNameAdapter.LineNameHolder> {
    private static String TAG = "LineNameAdapter";
    private List<LineInfo> names;
    /**
     * The most recently inflated row. Click handlers use its context to start the activity.
     */
    private View view;

    public LineNameAdapter(List<LineInfo> names) {
        this.names = names;
    }

    @Override
    public LineNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_name,parent,false);
        return new LineNameHolder(view);
    }

    @Override
    public void onBindViewHolder(LineNameHolder holder,int position) {
        try {
            LineInfo lineInfo = names.get(position);
            // For example, a line named "12" with start "A" and end "B" shows as "12:A——B".
            String line = lineInfo.getLineName()+":"+lineInfo.getStartSite()+"——"+lineInfo.getEndSite();
            holder.lineName.setText(line);
            holder.itemView.setOnClickListener((v)->{
                // The activity is started through the context of view, the last row inflated,
                // rather than the holder's own item view.
                Intent intent = new Intent(view.getContext(), LineInfoActivity.class);
                intent.putExtra("lineName",lineInfo.getLineName());
                view.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            Logs.d(TAG,"onBindViewHolder exception " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // names must not be null. Unlike LineMapAdapter, there is no null check here, so a null
        // list throws NullPointerException.
        return names.size();
    }

    public class LineNameHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_line_name)
        TextView lineName;
        public LineNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
