/*
 * Lists line and station search results in a RecyclerView, with one extra clear row after the last
 * result. getItemCount adds one to the result count and getItemViewType gives that last position
 * the clear type, so onCreateViewHolder inflates the footer for it and the result layout for all
 * other positions. Each result row shows either a line name with its last stop or a bare station
 * name. Taps on the texts and on the delete icon go to listeners the caller sets, and setDelShow
 * and setClearShow redraw every row.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class StationLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "StationLineAdapter";
    private boolean isDelShow = false; // 默认不显示删除按钮
    /**
     * Hides only the footer's text; the footer row itself is always counted.
     */
    private boolean isClearShow = true;
    private List<LineStationSearchResp> result;
    private Context context;
    private View view;

    // 非空时按是否有线路号区分线路与站点
    private String key;

    /**
     * A key switches showDataView from reading the search type to checking for a line number. No
     * refresh is triggered, so rows already drawn keep their old form until they are bound again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    private onLineClickListener lineClickListener;
    private onStationClickListener stationClickListener;

    public void setLineClickListener(onLineClickListener lineClickListener) {
        this.lineClickListener = lineClickListener;
    }

    public void setStationClickListener(onStationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so all delete icons follow the new flag together.
     */
    public void setDelShow(boolean delShow) {
        isDelShow = delShow;
        notifyDataSetChanged();
    }

    public void setClearShow(boolean clearShow) {
        isClearShow = clearShow;
        notifyDataSetChanged();
    }

    /**
     * 单个item删除按钮删除监听
     */
    private onDelClickListener delClickListener;

    public void setDelClickListener(onDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    public StationLineAdapter(List<LineStationSearchResp> result, Context context) {
        this.result = result;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the last position gets ITEM_TYPE_CLEAR. All others get the default type 0 from
        // super and use the result layout.
        if (viewType == ITEM_TYPE_CLEAR) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_footer, parent, false);
            return new ClearHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_station_result, parent, false);
            return new StationLineHolder(view);
        }
    }

    /**
     * Any value other than the default 0 would work here; it only has to differ from the type of
     * the result rows.
     */
    private final static int ITEM_TYPE_CLEAR = 2;

    /**
     * 将最后一个item 作为 清除footer 否则作为搜索结果中的视图
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 results getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // results. With an empty or null list, position 0 is the footer alone.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_CLEAR;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        try {
            if (viewholder instanceof StationLineHolder) {
                StationLineHolder holder = (StationLineHolder) viewholder;
                showDataView(holder, position);
            } else if (viewholder instanceof ClearHolder) {
                ClearHolder holder = (ClearHolder) viewholder;
                holder.tt_clean.setVisibility(isClearShow ? View.VISIBLE : View.GONE);
                holder.tt_clean.setOnClickListener(v -> {
                    if (delClickListener != null) {
                        delClickListener.onClear();
                    }
                });
            }
        } catch (Exception e) {
            Logs.e(TAG, "onBindViewHolder 错误:" + e.toString());
        }
    }

    private void showDataView(StationLineHolder holder, int position) {
        // position is always below result.size() here, because the footer takes the last index.
        LineStationSearchResp resp = result.get(position);
        if (isDelShow) {
            holder.imgDel.setVisibility(View.VISIBLE);
        } else {
            holder.imgDel.setVisibility(View.GONE);
        }
        // With a key, a row with a line number is drawn as a line and a row without one as a
        // station. Without a key, only a search type equal to "station" gives a station row; any
        // other type, null included, is drawn as a line.
        if (key != null) {
            if (StringUtil.isNullEmpty(resp.getLineNo())) {
                // 仅显示站点名
                holder.ttLineName.setVisibility(View.GONE);
                holder.ttStation.setVisibility(View.VISIBLE);
                holder.ttStation.setText(resp.getStationName());
            } else {
                // 说明是线路
                holder.ttLineName.setVisibility(View.VISIBLE);
                holder.ttStation.setVisibility(View.GONE);
                holder.ttLineName.setText(context.getString(R.string.line_station_result, resp.getLineName(), resp.getStationLast()));

            }
        } else {
            Logs.d(TAG, "Type = " + resp.getSearchType());
            if ("station".equals(resp.getSearchType())) {
                // 说明为站点
                holder.ttLineName.setVisibility(View.GONE);
                holder.ttStation.setVisibility(View.VISIBLE);
                holder.ttStation.setText(resp.getStationName());
            } else {
                // 说明是线路
                holder.ttLineName.setVisibility(View.VISIBLE);
                holder.ttStation.setVisibility(View.GONE);
                holder.ttLineName.setText(context.getString(R.string.line_station_result, resp.getLineName(), resp.getStationLast()));
            }
        }

        // 绑定监听
        holder.ttStation.setOnClickListener(v -> {
            if (stationClickListener != null) {
                stationClickListener.onStationClick(resp);
            }
        });
        holder.ttLineName.setOnClickListener(v -> {
            if (lineClickListener != null) {
                lineClickListener.onLineClick(resp);
            }
        });
        holder.imgDel.setOnClickListener(v -> {
            if (delClickListener != null) {
                // Passes the position from when the row was bound, not the position it has at tap
                // time.
                delClickListener.onDelClick(resp, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The extra one is the clear footer, and it is counted even when result is null.
        return ((result == null) ? 0 : result.size()) + 1;
    }

    static class ClearHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_clean)
        TextView tt_clean;

        public ClearHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Handles both removing a single row and the footer's clear action, so one object serves both.
     */
    public interface onDelClickListener {
        void onDelClick(LineStationSearchResp result, int position);

        void onClear();
    }
    public interface onLineClickListener {
        void onLineClick(LineStationSearchResp result);
    }
    public interface onStationClickListener {
        void onStationClick(LineStationSearchResp result);
    }
   public class StationLineHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.tt_lineName)
       TextView ttLineName;
       @BindView(R.id.tt_station)
       TextView ttStation;
       @BindView(R.id.img_delete1)
       ImageView imgDel;

        public StationLineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
