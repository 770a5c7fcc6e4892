/*
 * Renders a route as a vertical list of rows. Each row shows either one main station in a centre
 * block, or up to two branch stations: sub1 in the upper block and sub2 in the lower block.
 * onBindViewHolder reads the row's station map and looks one row ahead to set the row's
 * nextMultiple flag. From that flag and the row's own type it picks which connector lines and
 * ObliqueLine pieces are visible. A click clears the selected flags in every row, marks the
 * clicked station, redraws the list and reports the station name, key and sequence number to the
 * Handler given to the constructor.
 */
package bus.cydavo.systech.com.gj.View.Adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineMap;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Custom.ObliqueLine;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Map;

/**
 * 正线数据适配
 */
public class LineMapAdapter extends RecyclerView.Adapter<LineMapAdapter.LineMapHolder> {

    /**
     * The caller's own list, stored without copying. onClick writes selection flags into the
     * station maps of its elements, so the caller sees those changes too.
     */
    private List<LineMap> lineMaps;
    private View view;
    private String TAG = "LineMapAdapter";
    /**
     * Receives station selections from onClick. It may be null, in which case a click only changes
     * the highlight.
     */
    private Handler handler;
    public LineMapAdapter(List<LineMap> lineMaps,Handler handler) {
        this.lineMaps = lineMaps;
        this.handler = handler;
    }

    @Override
    public LineMapHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_map,parent,false);
        return new LineMapHolder(view);
    }

    @Override
    public void onBindViewHolder(final LineMapHolder holder, final int position) {
        try {
            final LineMap lineMap = lineMaps.get(position);
            // Keys used below: mainName, mainArrive, mainLeave, mainSelected and mainSeq, plus the
            // same fields prefixed sub1 and sub2 for the two branches.
            final Map<String, String> stationInfo = lineMap.getStationInfo();
            //关联下一站数据
            int nextPosition = position + 1;
            // The look-ahead copies the next row's isCurrentMultiple into this row's nextMultiple.
            // The last row has no next row, so its flag is not touched here.
            if (lineMaps.size()-1 >= nextPosition) {
                if (lineMaps.get(nextPosition).isCurrentMultiple()) {
                    lineMap.setNextMultiple(true);
                } else {
                    lineMap.setNextMultiple(false);
                }
            }
            //渲染数据
            if (lineMap.isCurrentMultiple()) {
                // Branch row. The upper (sub1) and lower (sub2) blocks are each shown only when
                // their name is non-empty, and the centre block is hidden further down.
                if (!StringUtil.isNullEmpty(stationInfo.get("sub1Name"))) {
                    holder.llUp.setVisibility(View.VISIBLE);
                    holder.ttStationUp.setText(stationInfo.get("sub1Name"));
                    // Names longer than four characters get a text width of two ems instead of
                    // one. For example, a five-character name gets 2 ems and a four-character name
                    // gets 1.
                    if (stationInfo.get("sub1Name").length()>4){
                        holder.ttStationUp.setEms(2);
                    }else {
                        holder.ttStationUp.setEms(1);
                    }
                    //上行到站离站
                    if ("1".equals(stationInfo.get("sub1Arrive"))) {
                        // The arrive and leave car icons show only for the exact value "1".
                        // Otherwise they are set INVISIBLE, which keeps their space so the row
                        // layout does not shift.
                        holder.imgCarUp1.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarUp1.setVisibility(View.INVISIBLE);
                    }
                    if ("1".equals(stationInfo.get("sub1Leave"))) {
                        holder.imgCarUp2.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarUp2.setVisibility(View.INVISIBLE);
                    }
                    //上行特殊情况需要判断下行
                    if (lineMaps.size() - 1 == position) {
                        //最后一站
                        holder.lineUp.setVisibility(View.GONE);
                    } else {
                        // This branch runs only when the row is not the last, so nextPosition is
                        // in range. The upper connector stays visible when the next row has a
                        // non-empty sub1Name or a non-empty mainName.
                        if (lineMaps.size()-1 >= nextPosition&&!StringUtil.isNullEmpty(lineMaps.get(nextPosition).getStationInfo().get("sub1Name")) || !StringUtil.isNullEmpty(lineMaps.get(nextPosition).getStationInfo().get("mainName"))) {
                            holder.lineUp.setVisibility(View.VISIBLE);
                        } else {
                            holder.lineUp.setVisibility(View.GONE);
                        }
                    }
                    //是否选中站点
                    if (StringUtil.isNullEmpty(stationInfo.get("sub1Selected"))||"0".equals(stationInfo.get("sub1Selected"))){
                        // A station counts as selected when its flag is anything other than empty
                        // or "0". Selected names get the blue colour and the location marker; all
                        // others get dark grey text and no marker.
                        holder.ttStationUp.setTextColor(Color.parseColor("#333333"));
                        holder.locationUp.setVisibility(View.GONE);
                    }else {
                        holder.ttStationUp.setTextColor(Color.parseColor("#499FF7"));
                        holder.locationUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.llUp.setVisibility(View.GONE);
                }


                if (!StringUtil.isNullEmpty(stationInfo.get("sub2Name"))) {
                    holder.llDown.setVisibility(View.VISIBLE);
                    holder.ttStationDown.setText(stationInfo.get("sub2Name"));
                    //下行到站离站
                    if ("1".equals(stationInfo.get("sub2Arrive"))) {
                        holder.imgCarDown1.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarDown1.setVisibility(View.INVISIBLE);
                    }
                    if ("1".equals(stationInfo.get("sub2Leave"))) {
                        holder.imgCarDown2.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarDown2.setVisibility(View.INVISIBLE);
                    }
                    //下行特殊处理
                    if (lineMaps.size() - 1 == position) {
                        //最后一站
                        holder.lineDown.setVisibility(View.GONE);
                    } else {
                        // The lower connector stays visible when the next row's sub2Name is
                        // non-null, even if it is an empty string, or when its mainName is
                        // non-empty.
                        if (lineMaps.size()-1 >=nextPosition && lineMaps.get(nextPosition).getStationInfo().get("sub2Name") != null || !StringUtil.isNullEmpty(lineMaps.get(nextPosition).getStationInfo().get("mainName"))) {
                            holder.lineDown.setVisibility(View.VISIBLE);
                        } else {
                            holder.lineDown.setVisibility(View.GONE);
                        }
                    }
                    //是否选中站点
                    if (StringUtil.isNullEmpty(stationInfo.get("sub2Selected"))||"0".equals(stationInfo.get("sub2Selected"))){
                        holder.ttStationDown.setTextColor(Color.parseColor("#333333"));
                        holder.locationDown.setVisibility(View.GONE);
                    }else {
                        holder.ttStationDown.setTextColor(Color.parseColor("#499FF7"));
                        holder.locationDown.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.llDown.setVisibility(View.GONE);
                }
                //不需要加油条
                holder.llCenter.setVisibility(View.GONE);
                //需要给斜线
                if (lineMap.isNextMultiple()) {
                    //下一站也是多线路的不需要加下部斜线
                    holder.llOblique.setVisibility(View.GONE);
                    // Branch row followed by another branch row: the oblique pieces are hidden.
                    Logs.d(TAG,"多线路->多线路");
                } else {
                    Logs.d(TAG,"多线路->单线路");
                    //如果是最后一站则不显示
                    if (position != lineMaps.size() - 1) {
                        // Branch row followed by a single station: both oblique lines are drawn
                        // with pointRight true and the lower one with setUp(false). On the last
                        // row they are hidden instead.
                        holder.llOblique.setVisibility(View.VISIBLE);
                        holder.olDown.setPointRight(true);
                        holder.olUp.setPointRight(true);
                        holder.olDown.setUp(false);
                    } else {
                        holder.llOblique.setVisibility(View.GONE);
                    }
                }
            } else {
                //上下隐藏
                holder.llUp.setVisibility(View.GONE);
                // Single-station row: only the centre block is shown.
                holder.llDown.setVisibility(View.GONE);
                //单站点显示
                holder.llCenter.setVisibility(View.VISIBLE);
                holder.ttStationCenter.setText(stationInfo.get("mainName"));
                //到站离站
                if ("1".equals(stationInfo.get("mainArrive"))) {
                    holder.imgCarCenter1.setVisibility(View.VISIBLE);
                } else {
                    holder.imgCarCenter1.setVisibility(View.INVISIBLE);
                }
                if ("1".equals(stationInfo.get("mainLeave"))) {
                    holder.imgCarCenter2.setVisibility(View.VISIBLE);
                } else {
                    holder.imgCarCenter2.setVisibility(View.INVISIBLE);
                }
                //显示中部油条
                if (lineMaps.size()-1==position){
                    // The centre connector is hidden only on the last row.
                    holder.lineCenter.setVisibility(View.GONE);
                }else {
                    holder.lineCenter.setVisibility(View.VISIBLE);
                }
                //是否选中站点
                if (StringUtil.isNullEmpty(stationInfo.get("mainSelected"))||"0".equals(stationInfo.get("mainSelected"))){
                    holder.ttStationCenter.setTextColor(Color.parseColor("#333333"));
                    holder.locationCenter.setVisibility(View.GONE);
                }else {
                    holder.ttStationCenter.setTextColor(Color.parseColor("#499FF7"));
                    holder.locationCenter.setVisibility(View.VISIBLE);
                }
                //需要给斜线
                if (lineMap.isNextMultiple()) {
                    Logs.d(TAG,"下一站是支线路");
                    holder.llOblique.setVisibility(View.VISIBLE);
                    // Single station followed by a branch row: the oblique lines are drawn with
                    // pointRight false, the mirror of the branch-to-single case.
                    holder.olDown.setPointRight(false);
                    holder.olUp.setPointRight(false);
                    holder.olDown.setUp(false);
                } else {
                    Logs.d(TAG,"下一站是单线路");
                    // Single station followed by another single station: no oblique pieces.
                    holder.llOblique.setVisibility(View.GONE);
                }
            }
            //点击事件
            holder.llCenter.setOnClickListener((v)->{
                // Listeners are set on all three blocks on every bind and capture this row's
                // stationInfo, so a recycled holder reports the row it was last bound to. Each
                // block passes its own name, selected-flag and sequence keys.
                onClick("mainName",stationInfo,"mainSelected","mainSeq");

            });
            holder.llUp.setOnClickListener((v)->{
                onClick("sub1Name",stationInfo,"sub1Selected","sub1Seq");
            });
            holder.llDown.setOnClickListener((v)->{
                onClick("sub2Name",stationInfo,"sub2Selected","sub2Seq");
            });
        } catch (Exception e) {
            // Any exception during binding, such as a null station map, is logged. The row then
            // keeps whatever its views showed before.
            Logs.e(TAG, "onBindViewHolder " + e.toString());
        }
    }

    /**
     * Selects one station across the whole route. The station, selected and seq arguments are keys
     * into stationInfo for the block that was clicked.
     */
    public void onClick(String station,Map<String,String> stationInfo,String selected,String seq){
        //选中站点
        for (LineMap lineMap : lineMaps) {
            // Every flag in every row is reset first, so at most one station ends up selected.
            lineMap.getStationInfo().put("mainSelected","0");
            lineMap.getStationInfo().put("sub1Selected","0");
            lineMap.getStationInfo().put("sub2Selected","0");
        }
        stationInfo.put(selected,"1");
        // The whole list is rebound, because the previous selection may be on any row.
        notifyDataSetChanged();

        if (handler!=null){
            Message message = Message.obtain();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putString("selectedStation",stationInfo.get(station));
            bundle.putString("station",station);
            // The seq key must hold an integer string, because Integer.parseInt throws
            // NumberFormatException otherwise. This code runs inside a click listener, not inside
            // onBindViewHolder's try block.
            bundle.putInt("selectedSeq",Integer.parseInt(stationInfo.get(seq)));
            message.setData(bundle);
            // handleMessage is called directly rather than posted, so the handler runs
            // synchronously on the clicking thread, after the flags above are updated.
            handler.handleMessage(message);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never asked to read from
        // a null list.
        if (lineMaps == null || lineMaps.size() < 1) {
            return 0;
        }
        return lineMaps.size();
    }

    /**
     * Views for one station row. ButterKnife fills the package-access fields from item_line_map in
     * the constructor; the binding class in this package assigns them directly.
     */
    public class LineMapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_oblique)
        LinearLayout llOblique;
        @BindView(R.id.ol_up)
        ObliqueLine olUp;
        @BindView(R.id.ol_down)
        ObliqueLine olDown;
        @BindView(R.id.ll_center)
        LinearLayout llCenter;

        @BindView(R.id.img_car_center1)
        ImageView imgCarCenter1;
        @BindView(R.id.img_car_center2)
        ImageView imgCarCenter2;
        @BindView(R.id.img_station_center)
        ImageView imgStationCenter;
        @BindView(R.id.tt_station_center)
        TextView ttStationCenter;

        @BindView(R.id.ll_down)
        LinearLayout llDown;
        @BindView(R.id.img_car_down1)
        ImageView imgCarDown1;
        @BindView(R.id.img_car_down2)
        ImageView imgCarDown2;
        @BindView(R.id.img_station_down)
        ImageView imgStationDown;
        @BindView(R.id.tt_station_down)
        TextView ttStationDown;

        @BindView(R.id.ll_up)
        LinearLayout llUp;
        @BindView(R.id.img_car_up1)
        ImageView imgCarUp1;
        @BindView(R.id.img_car_up2)
        ImageView imgCarUp2;
        @BindView(R.id.img_station_up)
        ImageView imgStationUp;
        @BindView(R.id.tt_station_up)
        TextView ttStationUp;

        @BindView(R.id.line_center)
        View lineCenter;
        @BindView(R.id.line_down)
        View lineDown;
        @BindView(R.id.line_up)
        View lineUp;
        @BindView(R.id.img_location_center)
        ImageView locationCenter;
        @BindView(R.id.img_location_up)
        ImageView locationUp;
        @BindView(R.id.img_location_down)
        ImageView locationDown;

        public LineMapHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
