package bus.cydavo.systech.com.gj.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.gaodebean.EachLineBean;
import bus.cydavo.systech.com.gj.Model.Utils.MapUtils;
import bus.cydavo.systech.com.gj.Model.Utils.UIUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.guilder.WalkNaviActivity;
import bus.cydavo.systech.com.gj.View.Custom.LinearLayoutForListView;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;

import java.util.List;

public class LineDetailInfoAdapter extends BaseRecyclerAdapter<EachLineBean> {
    /**
     * Icon sizes converted from dp to pixels once per adapter. Field initializers run after the
     * super constructor returns, so they use whatever mContext the BaseRecyclerAdapter constructor
     * set.
     */
    private int size_12 = UIUtil.dip2px(mContext, 12.0);
    private int size_17 = UIUtil.dip2px(mContext, 17.0);
    private int size_20 = UIUtil.dip2px(mContext, 20.5);
    private int size_2_5 = UIUtil.dip2px(mContext, 2.5);
    public LineDetailInfoAdapter(Context context, List<EachLineBean> list) {
        super(context, list, R.layout.item_line_details);
    }

    @Override
    public void convertItemView(RecyclerViewHolder holder, EachLineBean data, int position) {
        if (data == null) {
            return;
        }
        ImageView ivStart = holder.getView(R.id.iv_start);
        View linStartLocation = holder.getView(R.id.lin_start_location);
        View viewStartIcon = holder.getView(R.id.view_start_icon);
        TextView ttStartLocation = holder.getView(R.id.tt_start_location);
        View linWalkArea = holder.getView(R.id.lin_walk_area);
        TextView ttWalkTips = holder.getView(R.id.tt_walk_tips);
        TextView ttWalkGuid = holder.getView(R.id.tt_walk_guid);
        View constrainBusArea = holder.getView(R.id.constrain_bus_area);

        int type = data.getType();
        // Each branch sets the visibility of all four areas because RecyclerView reuses holders; a
        // row last bound as another type would otherwise keep its old areas. A type outside 1 to 4
        // changes nothing, so the row keeps its previous look.
        if (type == 1 || type == 4) {
//            显示 起点\终点
            ivStart.setVisibility(View.INVISIBLE);
            linStartLocation.setVisibility(View.VISIBLE);
            linWalkArea.setVisibility(View.GONE);
            constrainBusArea.setVisibility(View.GONE);
            setLocationView(viewStartIcon, ttStartLocation, data);
        } else if (type == 2) {
//            步行
            ivStart.setVisibility(View.INVISIBLE);
            linStartLocation.setVisibility(View.GONE);
            linWalkArea.setVisibility(View.VISIBLE);
            constrainBusArea.setVisibility(View.GONE);
            setWalkView(ttWalkTips, ttWalkGuid, data);
        } else if (type == 3) {
//            公交车
            ivStart.setVisibility(View.VISIBLE);
            linStartLocation.setVisibility(View.GONE);
            linWalkArea.setVisibility(View.GONE);
            constrainBusArea.setVisibility(View.VISIBLE);
            setBusView(holder, data);
        }
    }

    private void setBusView(RecyclerViewHolder holder, EachLineBean data) {
        RouteBusLineItem busLineItem = data.getBusLineItem();
        if (null == busLineItem) return;
        TextView tvStationName = holder.getView(R.id.tt_station_name);
        TextView tvBusNum = holder.getView(R.id.tt_bus_num);
        TextView tvLineDesc = holder.getView(R.id.tt_line_desc);
        TextView tvMoreStation = holder.getView(R.id.tt_more_station);
        LinearLayoutForListView listStations = holder.getView(R.id.list_stations);
        View viewMoreArrow = holder.getView(R.id.view_more_arrow);
        TextView tvEndLocation = holder.getView(R.id.tt_end_location);
        BusStationItem departureBusStation = busLineItem.getDepartureBusStation();
        // An empty or missing station name skips setText, so the TextView keeps its earlier text.
        if (null != departureBusStation && !TextUtils.isEmpty(departureBusStation.getBusStationName())) {
            tvStationName.setText(departureBusStation.getBusStationName());
        }
        BusStationItem arrivalBusStation = busLineItem.getArrivalBusStation();
        if (null != arrivalBusStation && !TextUtils.isEmpty(arrivalBusStation.getBusStationName())) {
            tvEndLocation.setText(arrivalBusStation.getBusStationName());
        }
        String busLineName = busLineItem.getBusLineName();
        tvBusNum.setText(MapUtils.getSimpleBusLineName(busLineName));
        // The direction text runs from the last "--" in the line name up to, but not including,
        // the last ")". For "3路(东站--西站)" it is "--西站". If either mark is missing, or ")" comes
        // before "--", the text is empty.
        int dashIndex = busLineName.lastIndexOf("--");
        int parenIndex = busLineName.lastIndexOf(")");
        String substring = (dashIndex >= 0 && parenIndex > dashIndex) ? busLineName.substring(dashIndex, parenIndex) : "";
        Resources resources = mContext.getResources();
        tvLineDesc.setText(resources.getString(R.string.driver_to, substring));
        // The count shown is the passed-station count plus one: 5 passed stations give 6.
        tvMoreStation.setText(resources.getString(R.string.transform_station_num, busLineItem.getPassStationNum() + 1));
        // Tapping toggles the station list, turning the arrow 180 degrees when the list opens and
        // back to 0 when it closes. The list's visibility is read at click time, so the open state
        // lives in the views themselves.
        tvMoreStation.setOnClickListener(v -> {
            if (listStations.getVisibility() == View.GONE) {
                listStations.setVisibility(View.VISIBLE);
                viewMoreArrow.setRotation(180);
            } else {
                listStations.setVisibility(View.GONE);
                viewMoreArrow.setRotation(0);

            }
        });
        InnerStationAdapter inAdapter = new InnerStationAdapter(mContext, busLineItem.getPassStations());
        listStations.setAdapter(inAdapter);

    }

    private void setWalkView(TextView ttWalkTips, TextView ttWalkGuid, EachLineBean data) {
        RouteBusWalkItem walkItem = data.getWalkItem();
        if (null != walkItem) {
            // The distance is cast to int, which drops the fraction: 123.9 becomes 123 before
            // MapUtils formats it.
            ttWalkTips.setText(MapUtils.getFriendlyLength((int) walkItem.getDistance()));
            ttWalkGuid.setOnClickListener(v -> {
//                开始步行导航
                goToGaode(walkItem);
            });
        }
    }

    /**
     * Does nothing unless the segment has a destination; the origin may be null. If the AMap app
     * is absent, the points go to WalkNaviActivity as "start_point" and "end_point", and that
     * activity finishes itself if either is null. Otherwise a route URI is built from the optional
     * start coordinates, the destination and the fixed dev and t values.
     */
    private void goToGaode(RouteBusWalkItem walkItem) {
        if (null != walkItem && null != walkItem.getDestination()) {
            LatLonPoint destinationPoint = walkItem.getDestination();
            LatLonPoint originPoint = walkItem.getOrigin();

            if (!checkApkExist(mContext, "com.autonavi.minimap")) {
                Intent intent = new Intent(mContext, WalkNaviActivity.class);
                intent.putExtra("start_point", originPoint);
                intent.putExtra("end_point", destinationPoint);
                mContext.startActivity(intent);
                return;
            }


            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");

            if (originPoint != null) {
                stringBuffer.append("&slat=").append(originPoint.getLatitude()).append("&slon=").append(originPoint.getLongitude());
            }
            stringBuffer.append("&dlat=").append(destinationPoint.getLatitude()).append("&dlon=").append(destinationPoint.getLongitude()).append("&dev=").append(0).append("&t=").append(2);


            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            // Restricting the intent to this package means only the AMap app receives the route
            // URI.
            intent.setPackage("com.autonavi.minimap");
            mContext.startActivity(intent);
        }

    }


    /**
     * Reports whether a package is installed: getApplicationInfo throws NameNotFoundException when
     * it is not. A null or empty name returns false without asking PackageManager.
     */
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Only packages that are currently installed are matched.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void setLocationView(View viewStartIcon, TextView ttStartLocation, EachLineBean data) {
        if (null == data) return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewStartIcon.getLayoutParams();
        // Type 1 gets the 12×12 dp green circle with a 2.5 dp left margin. Any other type, here 4,
        // gets the 17×20.5 dp end icon with the margin reset to 0, so a reused start row does not
        // keep its margin.
        if (data.getType() == 1) {
            viewStartIcon.setBackgroundResource(R.drawable.icon_green_stroke_circle);
            layoutParams.width = size_12;
            layoutParams.height = size_12;
            layoutParams.leftMargin = size_2_5;
        } else {
            viewStartIcon.setBackgroundResource(R.drawable.icon_end_location);
            layoutParams.width = size_17;
            layoutParams.height = size_20;
            layoutParams.leftMargin = 0;
        }
        viewStartIcon.setLayoutParams(layoutParams);
        ttStartLocation.setText(data.getPlaceName());
    }
}
