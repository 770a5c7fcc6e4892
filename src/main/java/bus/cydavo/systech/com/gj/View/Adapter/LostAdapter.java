/*
 * Shows lost-item reports in a RecyclerView, one row per LostList entry, with its id, submit time
 * and a status label. onCreateViewHolder inflates a row and stores it in the shared view field.
 * onBindViewHolder later uses that field's context to read string resources and to start
 * activities. Each bound row gets a click handler that picks a detail screen from the item's
 * status. The constructor keeps a reference to the caller's list, and the list's current size
 * drives getItemCount.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LostList;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.LostFoundActivity;
import bus.cydavo.systech.com.gj.View.Activity.LostInfoActivity;

import butterknife.ButterKnife;

import java.util.List;

public class LostAdapter extends RecyclerView.Adapter<LostAdapter.LostHolder> {

    private static String TAG = LostAdapter.class.getSimpleName();

    private List<LostList> lostLists;
    /**
     * Only this view's context is read, so onCreateViewHolder must have set the field before any
     * row is bound.
     */
    private View view;

    public LostAdapter(List<LostList> lostLists) {

        this.lostLists = lostLists;
    }

    @Override
    public LostHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_lost, parent, false);
        return new LostHolder(view);
    }

    @Override
    public void onBindViewHolder(LostHolder holder, int position) {
        // Both prefixes are read before the try block so that the catch block can still write
        // them.
        String strNum = view.getContext().getString(R.string.lost_order_num);
        String strSub = view.getContext().getString(R.string.lost_submit_time);
        try {
            final LostList list = lostLists.get(position);
            holder.ttOrderNum.setText(strNum + list.getItemId());
            holder.ttSubmitTime.setText(strSub + list.getCreateTime());
            holder.ttUnmatch.setText(getMatchState(list.getItemStatus()));

            // Status "0" opens LostInfoActivity with every item field as an extra. Status "1"
            // opens LostFoundActivity with only the id and the address. Any other status, such as
            // "2", does nothing on click.
            holder.itemView.setOnClickListener(view -> {
                if ("0".equals(list.getItemStatus())) {
                    Intent intent = new Intent(this.view.getContext(), LostInfoActivity.class);
                    intent.putExtra("orderNO", list.getItemId());
                    intent.putExtra("itemStatus", list.getItemStatus());
                    intent.putExtra("createTime", list.getCreateTime());
                    intent.putExtra("name", list.getUserName());
                    intent.putExtra("phone", list.getUserPhone());
                    intent.putExtra("type", list.getItemType());
                    intent.putExtra("station", list.getAddress());
                    intent.putExtra("info", list.getItemDescription());
                    this.view.getContext().startActivity(intent);
                } else if ("1".equals(list.getItemStatus())) {
                    Intent intent = new Intent(this.view.getContext(), LostFoundActivity.class);
                    intent.putExtra("order", list.getItemId());
                    intent.putExtra("station", list.getAddress());
                    this.view.getContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, "在绑定视图时发生错误 index:" + position + "  错误信息：" + e.toString());
            holder.ttOrderNum.setText(strNum);
            holder.ttSubmitTime.setText(strSub);
            holder.ttUnmatch.setText("");
        }
    }

    @Override
    public int getItemCount() {

        return lostLists.size();
    }

    public class LostHolder extends RecyclerView.ViewHolder {

        TextView ttOrderNum;
        TextView ttUnmatch;
        TextView ttSubmitTime;

        public LostHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a status code to a display label: null or empty gives "unknown status", "0" gives
     * "awaiting match", "1" gives "found", "2" gives "collected", and any other value gives
     * "status error".
     */
    private String getMatchState(String state) {

        if (StringUtil.isNullEmpty(state)) {
            return "未知状态";
        }
        if ("0".equals(state)) {
            return "待匹配";
        }
        if ("1".equals(state)) {
            return "已找到";
        }
        if ("2".equals(state)) {
            return "已领取";
        }
        return "状态错误";
    }
}
