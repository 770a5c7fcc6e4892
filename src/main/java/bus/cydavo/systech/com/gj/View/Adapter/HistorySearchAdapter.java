/*
 * Binds a list of saved search entries plus one footer row into a RecyclerView through
 * BaseRecyclerAdapter. Each entry row shows the entry's name with a delete icon, and the footer
 * shows either a clear-all action or an empty-history notice. Taps on rows, delete icons and the
 * clear footer all go to a single onDealListener set through setListener; with no listener set,
 * taps do nothing.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.HistorySearchBean;
import bus.cydavo.systech.com.gj.R;

import java.util.List;

public class HistorySearchAdapter extends BaseRecyclerAdapter<HistorySearchBean> {

    private onDealListener listener;

    public HistorySearchAdapter(Context context,List<HistorySearchBean> mDatas){
        // The layout array passes the entry layout and the footer layout, with 0 in its first
        // slot.
        super(context,mDatas,new int[]{0, R.layout.item_history_search, R.layout.item_history_footer});
    }

    @Override
    public void convertItemView(RecyclerViewHolder holder, HistorySearchBean item,final int position) {
        if (item == null) return;

        View view = holder.getView(R.id.view_bottom_line);
        TextView ttName = holder.getView(R.id.tt_name);
        ImageView ivDel = holder.getView(R.id.iv_delete);
        ttName.setText(item.name);
        ivDel.setOnClickListener((v)->{
            if (listener!=null){
                listener.onDelete(position,item);
            }
        });
        // Only the row whose position equals getItemCount() minus one hides the bottom divider.
        // Both branches are needed because holders are reused, so a row that was once last would
        // otherwise keep its divider hidden.
        if (position==getItemCount()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.constrain_out).setOnClickListener((v)->{
            if(listener!=null){
                listener.onItemClick(position,item);
            }
        });


    }

    @Override
    public void convertFooterView(RecyclerViewHolder holder) {
        super.convertFooterView(holder);
        TextView textView = holder.getView(R.id.tt_name);
        List<HistorySearchBean> mDatas = getDatas();
        if (mDatas != null && mDatas.size()>0){
            textView.setText(R.string.clear_history);
            textView.setOnClickListener((v)->{
                if (listener!=null){
                    listener.onClear();
                }
            });
        }else {
            textView.setText(R.string.no_history_yet);
            textView.setOnClickListener(null);
        }
    }

    public interface onDealListener{
        void onItemClick(int position, HistorySearchBean item);
        void onDelete(int position, HistorySearchBean item);
        void onClear();
    }

    public void setListener(onDealListener listener) {
        this.listener = listener;
    }
}
