/*
 * Shows one bus line's stations for one direction, places live buses on them and estimates how far
 * and how long away the nearest earlier bus is from the chosen station. onCreate asks for location
 * permission, reads the line from the Intent and starts a station search. onSearchSuccess keeps
 * both directions in resp, filters and sorts the current direction into data, builds the list
 * adapter, and starts notice rotation, bus polling and location. Every 10 seconds while resumed, a
 * background task posts to refreshHandler, which requests bus info; onGetWaitSuccess marks the
 * stations that hold a bus, and countDis recomputes the arrival panel. The selected station
 * changes through GPS updates, list taps or a direction switch, and each change reruns countDis. A
 * second executor cycles the line notices every 5 seconds, and the favourite button toggles a
 * CollectDao record keyed by line name, direction and stored phone number.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineNotice;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineState;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RouteInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.cydavo.systech.com.gj.Model.Database.CollectDao;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.CoordinatesUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.BusInfoBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.LineStationSearchBusiness;
import bus.cydavo.systech.com.gj.Presenter.gps.GpsCall;
import bus.cydavo.systech.com.gj.Presenter.gps.GpsProxy;
import bus.cydavo.systech.com.gj.Presenter.gps.GpsProxyFactory;
import bus.cydavo.systech.com.gj.Presenter.gps.SimpleLocation;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.BusLineAdapter;
import bus.cydavo.systech.com.gj.View.iView.LineStationSearchView;
import bus.cydavo.systech.com.gj.View.iView.RouteStatusView;
import bus.cydavo.systech.com.gj.View.iView.RouteView;
import bus.cydavo.systech.com.gj.View.iView.WaitView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Receives the station-search and bus-info presenter callbacks; the route and route-status
 * callbacks only report failures.
 */
public class RouteInfoActivity extends BaseAcitivty implements RouteView, RouteStatusView, LineStationSearchView, WaitView {
    private static final String TAG = "RouteInfoActivity";
    @BindView(R.id.tt_line_name)
    TextView ttLineName;
    @BindView(R.id.tt_start)
    TextView ttStart;
    @BindView(R.id.tt_psE)
    TextView ttPSE;
    @BindView(R.id.tt_end)
    TextView ttEnd;
    @BindView(R.id.rc_line)
    RecyclerView rcLine;
    @BindView(R.id.tt_current)
    TextView ttCurrent;
    @BindView(R.id.tt_time)
    TextView ttTime;
    @BindView(R.id.tt_far_dis)
    TextView ttFarDis;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tt_notice)
    TextView ttNotice;
    @BindView(R.id.tt_collection)
    TextView ttCollection;

    private BusLineAdapter adpBusLine;
    private LineStationSearchBusiness business;
    private BusInfoBusiness infoBusiness;
    /**
     * lineNo is what the station and bus requests send; lineName, together with isUpDown and the
     * phone number, keys the favourite record.
     */
    private String lineName, lineNo;//唯一标志
    /**
     * Direction being shown, toggled between 0 and 1 by changeDir; every filter over stations and
     * buses compares against it.
     */
    private int isUpDown;
    private RouteInfo routeInfo;
    /**
     * Holds only the current direction's stations, ordered by label 1..n after sort(), so position
     * p holds label p+1 while the labels are contiguous.
     */
    private List<LineStationSearchResp> data = new ArrayList<>();
    /**
     * Holds the selected station's name; changeDir matches on it to keep the same stop selected in
     * the other direction.
     */
    private String currentStationId = "";
    private BusArriveInfo info;
    private static final int INTERVAL = 5;
    /**
     * 1-based label of the selected station; countDis uses it both as a label bound and, minus
     * one, as a position in data.
     */
    private int index = 1;
    private CollectDao dao;
    private List<LineNotice> notices = new ArrayList<>();
    /**
     * Bus polling executor; created in onResume, and shut down and nulled in onStop so that the
     * next onResume starts a fresh one.
     */
    private ScheduledExecutorService schedule;  //自动刷新
    private RefreshNoticeTask noticeTask;
    /**
     * Notice rotation executor; created after the first search result and shut down only in
     * onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private int noticeIndex = 0;
    private String time = "";
    private String content = "";
    private String title = "";
    private String destination = "";
    /**
     * Rebuilt by countDis. carList, farList and distanceList are parallel, so entry i of each
     * describes the same bus, and all three are wrapped into the BusArriveInfo given to the
     * adapter.
     */
    List<BusArriveInfo> infoList = new ArrayList<>();
    List<String> carList = new ArrayList<>();
    List<Integer> farList = new ArrayList<>();
    List<String> distanceList = new ArrayList<>();
    /**
     * Last location fix, already converted to GCJ-02 by gpsCall.
     */
    private double[] latAndLon = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rote_info);
        // Runs before init(), so a location fix can arrive before any stations exist; nearStation
        // returns early while data is empty.
        checkPermission();
        try {
            // init() must come before getRoute(), because getRoute sends lineNo, which init reads
            // from the Intent.
            init();
            getRoute();
        } catch (Exception e) {
            Logs.e(TAG, "onCreate " + e.toString());
        }
    }

    /**
     * 数据的自动刷新在onResume()方法里开启
     */
    @Override
    protected void onResume() {
        super.onResume();
        autoRefresh();
        // Re-read on every resume so the button text matches the stored record each time the
        // screen returns.
        initCollection();
    }

    /**
     * 定位
     */
    public GpsProxy gpsProxy;
    /**
     * Each fix is converted from WGS-84 to GCJ-02, the same conversion applied to bus positions.
     * Every update reruns nearStation and so replaces a station the user tapped.
     */
    public GpsCall gpsCall = new GpsCall() {
        @Override
        public void onLocationChanged(SimpleLocation simpleLocation) {
            double[] mgpoint = CoordinatesUtil.calWGS84toGCJ02(simpleLocation.getLatitude(), simpleLocation.getLongitude());
            latAndLon = new double[]{mgpoint[0], mgpoint[1]};
            nearStation(latAndLon[0], latAndLon[1]);
        }

        @Override
        public void gpsIsUnavailable() {

        }

        @Override
        public void gpsOpen() {

        }

        @Override
        public void gpsDismiss() {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
        if (gpsProxy != null) {
            gpsProxy.onDestroy();
        }
        // Stops notice rotation. Removing autoHandler messages afterwards drops any notice tick
        // already queued, so autoPlay does not run after destroy.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
        autoHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // shutdown schedules no further ticks, and nulling the field lets autoRefresh in the next
        // onResume create a new executor.
        if (schedule != null) {
            schedule.shutdown();
            schedule = null;
        }

    }

    private void playNotice() {
        // The null check keeps repeated search results from stacking executors. The first tick
        // runs at once, then each one 5 seconds after the previous ends.
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleWithFixedDelay(new RefreshNoticeTask(), 0, 5, TimeUnit.SECONDS);
        }

    }

    /**
     * 初始化收藏的按钮状态
     */
    private void initCollection() {
        if (dao == null) {
            dao = new CollectDao(this);
        }
        // A non-null query result means this line and direction are already saved for the current
        // phone number.
        if (dao.query(lineName, isUpDown + "", InfoSP.getTel(this)) != null) {
            ttCollection.setText("取消收藏");
        } else {
            ttCollection.setText("收藏");
        }
    }

    private void checkPermission() {
        // Runtime permission checks apply from Android 6.0 on; older versions go straight to
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = null;
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions != null) {
                String[] permissionArr = new String[permissions.size()];
                permissions.toArray(permissionArr);
                // Request code 9 is the value onRequestPermissionsResult filters on; location
                // starts only once the answer arrives.
                requestPermissions(permissionArr, 9);
            } else {
                getUserLocation();
            }
        } else {
            getUserLocation();
        }
    }

    private void getUserLocation() {
        // Reuses one proxy; calling this again re-registers gpsCall and re-runs init on the same
        // proxy.
        if (gpsProxy == null) {
            gpsProxy = GpsProxyFactory.getGpsProxy();
        }
        gpsProxy.setLocationChangedCall(gpsCall);
        gpsProxy.init(this);
    }

    private void autoRefresh() {
        if (schedule == null) {
            schedule = Executors.newSingleThreadScheduledExecutor();
            // Ticks every 10 seconds, starting at once. The task only posts to refreshHandler, so
            // getCar runs on the main thread rather than on the executor thread.
            schedule.scheduleWithFixedDelay(new ViewPageTask(), 0, 10, TimeUnit.SECONDS);
        }
    }

    /**
     * 计算距离（车和station）
     * 先找出index前面的所有车（到站&离站），上一个车站到该车站距离+两车站通车距离相加（离站考虑车距离下一个站距离），
     * 直到找到index站点是一个有车的站或者没车的站（该站点前一个是到站车辆），分别计算
     */
    private void countDis() {
        // A fresh BusArriveInfo on each call; every station of the current direction before the
        // selection appends this same object to infoList, and it references the three shared lists
        // filled below.
        info = new BusArriveInfo();
        Logs.d(TAG, "计算距离 index = " + index);
        Log.d(TAG, "countDis: " + GsonUtil.instance().parseToJson(data));
        // selectDis is the distance value of the selected station, carDis and carLatLngDis
        // describe the last bus found before it, and far counts stations from that bus to the
        // selection.
        double carDis = 0, distance = 0, selectDis = 0, carLatLngDis = 0;
        int far = 0;
        infoList.clear();
        carList.clear();
        farList.clear();
        distanceList.clear();
        boolean findCar = false;

        // Walks data in label order and stops at the first station whose label reaches index, so
        // only buses on earlier stations count; with index 1 the loop breaks at once and far stays
        // 0.
        for (int i = 0; i <= data.size() - 1; i++) {
            LineStationSearchResp resp = data.get(i);
            if (Integer.parseInt(resp.getLabelNo()) >= index) {
                selectDis = resp.getDistance();
                Logs.d(TAG, "用户选中: carDis:" + selectDis);
                break;
            }
            if (isUpDown == resp.getIsUpDown()) {
                // A later bus overwrites carDis and resets far, so the result refers to the bus
                // closest before the selected station.
                if (resp.isArrived()) {
                    Logs.d(TAG, "车辆到站:" + resp.getStationName());
                    Logs.d(TAG, "Label=" + Integer.parseInt(resp.getLabelNo()) + " index=" + index);
                    // A departed bus is measured from the next station: that station's distance
                    // value plus the straight-line gap from the bus to it. If the bus left the
                    // last station, only its own station's value is used.
                    if (resp.isLeaveStation()) {
                        //离站
                        if (i + 1 <= data.size() - 1) {
                            carDis = data.get(i + 1).getDistance();//车距离上一个站
                            carLatLngDis = CoordinatesUtil.Distance(resp.getCarLng(), resp.getCarLat(), data.get(i + 1).getLng(), data.get(i + 1).getLat());//车距离下一个站
                            Logs.d(TAG, "车辆离站: carDis:" + carDis + " stationDis:" + carLatLngDis);
                        } else {
                            carDis = resp.getDistance();//车距离上一个站
                            carLatLngDis = 0;
                            Logs.d(TAG, "车辆离站2: carDis:" + carDis + " stationDis:" + carLatLngDis);
                        }
                    } else if (resp.isStation()) {
                        //到站
                        carDis = resp.getDistance();//车距离上一个站
                        carLatLngDis = 0;
                        Logs.d(TAG, "车辆到站: carDis:" + carDis + " stationDis:" + carLatLngDis);
                    }
                    // Reset and then incremented at once, so after the loop far equals index minus
                    // the bus's label; for a bus at label 3 and index 6, labels 3, 4 and 5 each
                    // add one, giving 3.
                    far = 0;
                    findCar = true;//有车
                }
                if (findCar) {
                    far += 1;
                }
                // Position index-1 is the selected station itself, since data holds labels 1..n in
                // order.
                distance = data.get(index - 1).getDistance();//取出用户站点离上个站的距离
                BigDecimal b1 = new BigDecimal(selectDis - carDis + carLatLngDis);
                BigDecimal b2 = b1.add(new BigDecimal(distance));//取出用户站点距离上一个站的距离

                // Rounded to 2 decimals; this local name shadows the field, hence this.info below.
                double info = b2.setScale(2, RoundingMode.HALF_UP).doubleValue();//单辆车距
                // Only stations with a bus number add an entry. farList gets index minus this
                // station's label, and distanceList gets the value divided by 1000 and rounded to
                // one decimal; for example, 2437.5 becomes 2.4.
                if (!resp.getBusNo().isEmpty()) {
                    carList.add(resp.getBusNo());
                    farList.add(index - Integer.parseInt(resp.getLabelNo()));
                    BigDecimal distanceInfo = new BigDecimal(info / 1000);
                    String dis = String.valueOf(distanceInfo.setScale(1, RoundingMode.HALF_UP).doubleValue());
                    distanceList.add(String.valueOf(dis));
                }
                this.info.setFar(farList);
                this.info.setCarNumber(carList);
                this.info.setDistance(distanceList);
                infoList.add(this.info);
            }
        }

        // Example: selectDis 5000, carDis 3000 and carLatLngDis 400 give 2400.
        double finalDisTance = selectDis - carDis + carLatLngDis;//最后的距离
        Logs.d(TAG, "距离计算结果" + finalDisTance + " select:" + selectDis + " carDis:" + carDis + " stationDis:" + carLatLngDis);
        boolean select = false;
        // A bus standing at the selected station itself overrides the estimate with 0 minutes and
        // the arrived text.
        for (int i = 0; i <= data.size() - 1; i++) {
            LineStationSearchResp resp = data.get(i);
            if (Integer.parseInt(resp.getLabelNo()) == index) {
                if (isUpDown == resp.getIsUpDown()) {
                    if (resp.isArrived() && resp.isStation()) {
                        //到站
                        select = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (select) {
            ttTime.setText("0");
            ttFarDis.setText("已到站");
            return;
        }
        // A zero distance, or no bus before the selection, leaves placeholders instead of an
        // estimate.
        if (finalDisTance == 0 || far == 0) {
            ttTime.setText("--");
            ttFarDis.setText("--站/--km");
        } else {
            // Assumes 25 km/h, about 6.94 m/s, and rounds to the nearest minute: 2400 gives 345.6
            // s, which is 5.76 min, and adding 0.5 truncates to 6. Anything under half a minute
            // would round to 0 and is shown as 1.
            int minute = (int) ((finalDisTance / (25 * 1000.0 / 60.0 / 60.0)) / 60 + 0.5);
            if (minute == 0) {
                minute = 1;
            }
            ttTime.setText("" + minute);

            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // One-decimal kilometres shown next to far, e.g. 3站/2.4km for the example above.
            String p = decimalFormat.format(finalDisTance / 1000.0);
            ttFarDis.setText(far + "站/" + p + "km");
        }

        Logs.e(TAG, "far=" + far + " distance=" + finalDisTance);
    }

    /**
     * 根据车辆信息设置车站状态
     *
     * @param busInfoResps 车辆信息
     */
    @Override
    public void onGetWaitSuccess(List<BusInfoResp> busInfoResps) {
        // Clears every station's bus marks first, so a bus that moved on no longer shows at its
        // old stop; a null list therefore leaves all stations empty.
        for (LineStationSearchResp resp : data) {
            resp.setArrived(false);
            resp.setStation(false);
            resp.setBusNo("");
        }
        if (busInfoResps != null) {
            for (LineStationSearchResp resp : data) {
                for (BusInfoResp busInfo : busInfoResps) {
                    if (busInfo.getIsUpDown() == isUpDown) {
                        // A bus's isStation holds its station label, negative once it has left
                        // that station, so the absolute value is compared with the label text.
                        if (("" + getAbs(busInfo.getIsStation())).equals(resp.getLabelNo())) {
                            // Only buses with run state 1 are placed on the line.
                            if (1 == busInfo.getRunState()) {
                                GsonUtil.instance().logJson(TAG, "车辆信息：" + GsonUtil.instance().parseToJson(busInfo));
                                resp.setArrived(true);
                                // Bus coordinates get the same WGS-84 to GCJ-02 conversion as the
                                // user's location before countDis measures from them.
                                double[] mgpoint = CoordinatesUtil.calWGS84toGCJ02(busInfo.getLat(), busInfo.getLng());
                                resp.setCarLat(mgpoint[0]);
                                resp.setCarLng(mgpoint[1]);
                                resp.setBusType(busInfo.getBusType() + "");
                                resp.setBusNo(busInfo.getBusNo());
                                if (busInfo.getIsStation() < 0) {
                                    resp.setStation(false);
                                    resp.setLeaveStation(true);
                                } else {
                                    resp.setStation(true);
                                    resp.setLeaveStation(false);
                                }
                                // The first qualifying bus wins, so a station shows at most one
                                // bus even if several report the same label.
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (adpBusLine != null) {
            adpBusLine.notifyDataSetChanged();
        }
        // Recomputed after every poll so the arrival panel follows the new bus positions.
        countDis();
    }

    /**
     * Label magnitude of a signed station value; for example, -4 and 4 both give 4.
     */
    private int getAbs(int num) {
        if (num < 0) {
            return Math.abs(num);
        } else {
            return num;
        }
    }


    /**
     * Runs on the polling executor thread and only posts message 0; refreshHandler does the work
     * on the main thread.
     */
    private class ViewPageTask implements Runnable {

        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Posts message 12 on every notice tick; autoHandler ignores the value and always calls
     * autoPlay.
     */
    private class RefreshNoticeTask implements Runnable {

        @Override
        public void run() {
            autoHandler.sendEmptyMessage(12);
        }
    }

    /**
     * Created without a Looper argument while the activity is constructed, so it handles messages
     * on the main thread; any message triggers a bus-info request.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCar();
        }
    };

    /**
     * Reads the line identity and direction from the launching Intent; isUpDown defaults to 0 when
     * absent.
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(RouteInfoActivity.this);
        rcLine.setLayoutManager(manager);
        Intent intent = getIntent();
        lineName = intent.getStringExtra("lineName");
        isUpDown = intent.getIntExtra("isUpDown", 0);
        lineNo = intent.getStringExtra("lineNo");
        destination = intent.getStringExtra("destination");
        ttLineName.setText(lineName);
        noticeTask = new RefreshNoticeTask();
    }

    private void getCar() {
        // The presenter is created once and attached to this activity, which receives
        // onGetWaitSuccess or onGetWaitFailed.
        if (infoBusiness == null) {
            infoBusiness = new BusInfoBusiness();
            infoBusiness.attach(this);
        }
        Logs.d(TAG, "lineNo = " + lineNo);
        infoBusiness.getBusInfo(new BusInfoReq(lineNo));
    }

    private void getRoute() {
        // Results come back through onSearchSuccess, which sets up the list and starts polling and
        // location.
        if (business == null) {
            business = new LineStationSearchBusiness();
            business.attach(this);
        }
        LineStationSearchReq req = new LineStationSearchReq();
        req.setLineNo(lineNo);
        business.search(this, req);

    }

    @OnClick({R.id.back, R.id.tt_exchange, R.id.ll_notice, R.id.tt_collection})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Errors during the switch, such as a non-numeric label, are logged instead of closing
            // the screen.
            case R.id.tt_exchange:
                try {
                    changeDir();
                } catch (Exception e) {
                    Logs.e(TAG, "换向错误" + e.toString());
                }
                break;
            // Passes the notice most recently shown by autoPlay; all three values are empty when
            // there are no notices.
            case R.id.ll_notice:
                Intent intent = new Intent(this, BusNoticeActivity.class);
                intent.putExtra("time", time);
                intent.putExtra("content", content);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.tt_collection:
                collect();
                break;
        }
    }

    /**
     * 收藏该线路
     */
    private void collect() {
        // Toggles the favourite: saves a record when none exists for this line, direction and
        // phone number, and otherwise deletes it. The button text changes only when the database
        // call reports success.
        if (dao == null) {
            dao = new CollectDao(this);
        }
        if (dao.query(lineName, isUpDown + "", InfoSP.getTel(this)) == null) {
            Logs.d(TAG, "没有收藏该线路  收藏");
            BusCollection bean = new BusCollection();
            bean.setLineName(lineName);
            bean.setLineNo(lineNo);
            bean.setIsUpDown(isUpDown + "");
            // Before the station list loads, the end label is empty, so the destination passed in
            // the Intent is stored instead.
            if ("".equals(ttEnd.getText().toString().trim())) {
                bean.setDestination(destination);
            } else {
                bean.setDestination(ttEnd.getText().toString());
            }
            bean.setPhoneNo(InfoSP.getTel(this));
            if (dao.insertCollection(bean)) {
                ttCollection.setText("取消收藏");
            } else {
                ToastUtil.showToast(this, "收藏失败,请重试", Toast.LENGTH_SHORT);
            }
        } else {
            Logs.d(TAG, "已收藏该线路  取消收藏");
            if (dao.deleteRecord(lineName, isUpDown + "", InfoSP.getTel(this))) {
                ttCollection.setText("收藏");
            } else {
                ToastUtil.showToast(this, "取消收藏失败,请重试", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 查询到的全部站点（上下行）
     */
    private List<LineStationSearchResp> resp = new ArrayList<>();

    /**
     * 切换上下行
     */
    private void changeDir() {
        // Works on a copy so resp keeps both directions; an empty result returns before isUpDown
        // is toggled.
        List<LineStationSearchResp> temp = new ArrayList<>();
        temp.addAll(resp);
        if (temp.size() < 1) {
            ToastUtil.showToast(this, "暂无数据", Toast.LENGTH_SHORT);
            return;
        }
        if (isUpDown == 0) {
            isUpDown = 1;
        } else {
            isUpDown = 0;
        }
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getIsUpDown() != isUpDown) {
                temp.remove(i);
            }
        }
        // sort() keeps only stations whose direction equals the new isUpDown, orders them by label
        // and refreshes the start and end labels.
        data.clear();
        data.addAll(temp);
        sort();
        // With no station chosen yet, nearStation(-1, -1) selects the first station. Otherwise the
        // stop with the same name in the new direction is selected and index takes its label.
        if (StringUtil.isNullEmpty(currentStationId)) {
            nearStation(-1.0, -1.0);
        } else {
            boolean find = false;
            for (LineStationSearchResp resp : temp) {
                if (resp.getStationName().equals(currentStationId) && resp.getIsUpDown() == isUpDown) {
                    index = Integer.parseInt(resp.getLabelNo());
                    resp.setSelected(true);
                    find = true;
                } else {
                    resp.setSelected(false);
                }
            }
            if (!find) {
                nearStation(-1.0, -1.0);
            }
        }
        // Bus info is requested at once rather than at the next 10-second tick; initCollection
        // updates the button because the favourite key includes the direction.
        adpBusLine.notifyDataSetChanged();
        getCar();
        initCollection();
    }

    /**
     * 排序
     */
    private void sort() {
        // For each label from 1 to data.size(), takes the first station in the current direction
        // with that label. Example: labels 1, 2 and 4 give n = 1..3, so 4 is dropped and the
        // result holds 1 and 2.
        List<LineStationSearchResp> temp = new ArrayList<>();
        int n = 1;
        while (n <= data.size()) {
            for (int i = 0; i < data.size(); i++) {
                if (("" + n).equals(data.get(i).getLabelNo())) {
                    if (isUpDown == data.get(i).getIsUpDown()) {
                        Log.e(TAG, "站点排序 label:" + data.get(i).getLabelNo() + " isUpDown:" + data.get(i).getIsUpDown());
                        temp.add(data.get(i));
                        break;
                    }
                }
            }
            n++;
        }
        data.clear();
        data.addAll(temp);
        if (data.size() < 1) {
            return;
        }
        // First and last service times are taken from the first station only.
        ttStart.setText(data.get(0).getStationName());
        ttEnd.setText(data.get(data.size() - 1).getStationName());
        ttPSE.setText("首" + data.get(0).getFirstTime() + "·末" + data.get(0).getLastTime());
    }

    /**
     * 找出最近车站
     */
    private void nearStation(Double userLat, Double userLng) {
        // Returns while no stations are loaded, which covers location fixes that arrive before the
        // search result.
        if (data.size() < 1) {
            Logs.d(TAG, "找不到最近站点  data.size<1");
            return;
        }
        String userStation = "";
        double userDis = -1;

        // -1 is the value changeDir passes for no location: the first station is chosen with
        // distance 0.
        if (userLat == -1) {
            userStation = data.get(0).getStationName();
            userDis = 0;
        } else {
            // Linear search for the smallest distance; on a tie the earlier station is kept.
            for (LineStationSearchResp resp : data) {
                double dis = CoordinatesUtil.Distance(userLng, userLat, resp.getLng(), resp.getLat());
                Logs.d(TAG, "距离站点的距离：" + dis);
                if (userDis == -1 || dis < userDis) {
                    userDis = dis;
                    userStation = resp.getStationName();
                    Logs.l1("Station", "userDis:" + userDis + "  userStation:" + userStation);
                }
            }
        }
        if (userDis != -1) {
            // Every station with the chosen name is selected, and index takes the label of the
            // last one; the panel text and currentStationId record the name.
            for (LineStationSearchResp resp : data) {
                if (userStation.equals(resp.getStationName())) {
                    resp.setSelected(true);
                    ttCurrent.setText("当前车站:" + resp.getStationName());
                    currentStationId = resp.getStationName();
                    index = Integer.parseInt(resp.getLabelNo());
                } else {
                    resp.setSelected(false);
                }
            }
        } else {
            //没有找到最近站点就选第一站
            index = 1;
            for (int i = 0; i < data.size() - 1; i++) {
                if (i == 0) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
        }

        // adpBusLine exists here because a non-empty data list means onSearchSuccess has run.
        adpBusLine.notifyDataSetChanged();
        countDis();
    }

    /**
     * Shows the notice at noticeIndex and advances the index cyclically, so three notices show 0,
     * 1, 2, 0 on successive 5-second ticks. With none, the strip is hidden and the values passed
     * to BusNoticeActivity are cleared.
     */
    private void autoPlay() {
        if (notices == null || notices.size() < 1) {
            llNotice.setVisibility(View.GONE);
            noticeIndex = 0;
            content = "";
            title = "";
            time = "";
        } else {
            llNotice.setVisibility(View.VISIBLE);
            // If noticeIndex is past a shorter list, the exception keeps the previous texts and
            // the check below wraps the index back to 0.
            try {
                time = notices.get(noticeIndex).getCreateTime();
                content = notices.get(noticeIndex).getMsg();
                title = notices.get(noticeIndex).getTitle();
                ttNotice.setText(notices.get(noticeIndex).getTitle());
            } catch (Exception e) {
                Logs.e(TAG, "在设置通知标题时出错：" + e.toString());
            }

            if (noticeIndex >= notices.size() - 1) {
                noticeIndex = 0;
            } else {
                noticeIndex += 1;
            }
        }
    }

    /**
     * Handles RefreshNoticeTask ticks on the main thread so the notice views can be updated.
     */
    private Handler autoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            autoPlay();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by checkPermission is handled here.
        if (requestCode == 9) {
            dealPermissionsResult(requestCode, grantResults);
        }
    }

    /**
     * Location starts whether or not every permission was granted; a denial only adds a long toast
     * first.
     */
    private void dealPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        for (int value : grantResults) {
            if (value != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(RouteInfoActivity.this, R.string.error_location, Toast.LENGTH_LONG).show();
                getUserLocation();
                return;
            }
        }
        getUserLocation();
    }

    /**
     * 获取线路（查询结果）成功
     *
     * @param stations 查询结果
     */
    @Override
    public void onSearchSuccess(List<LineStationSearchResp> stations, List<LineNotice> lineNotices) {
        try {
            if (stations != null) {
                Logs.d(TAG, "result:size before =" + stations.size());
                // An empty list still continues, leaving an empty line view.
                if (stations.size() < 1) {
                    ToastUtil.showToast(this, "暂无线路信息", 2000);
                }
                notices.clear();
                if (lineNotices != null) {
                    notices.addAll(lineNotices);
                }
                // Rotation restarts from the first notice; playNotice creates the executor only on
                // the first result.
                noticeIndex = 0;
                playNotice();
                resp.clear();
                resp.addAll(stations);
                // This runs on the caller's list after the full copy into resp, so resp keeps both
                // directions; sort() then keeps only the current direction.
                for (int i = 0; i < stations.size(); i++) {
                    if (stations.get(i).getIsUpDown() != isUpDown) {
                        stations.remove(i);
                    }
                }
                data.clear();
                data.addAll(stations);
                sort();
                adpBusLine = new BusLineAdapter(data, infoList);
                // A tap selects the station at position, and position+1 serves as its label
                // because data is sorted by contiguous labels.
                adpBusLine.setListener((stationId, position, dis) -> {
                    ttCurrent.setText("当前车站:" + stationId);
                    currentStationId = stationId;
                    index = position + 1;
                    countDis();
                });
                rcLine.setAdapter(adpBusLine);
            } else {
                ToastUtil.showToast(this, "暂无线路信息", 2000);
            }
            // Requests buses now instead of waiting for the polling tick, and starts location
            // again now that there are stations to match against.
            getCar();
            getUserLocation();
        } catch (Exception e) {
            Logs.e(TAG, e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Search and bus-info failures are only shown as 2-second toasts; nothing is retried here.
     */
    @Override
    public void onSearchFailed(String msg) {
        ToastUtil.showToast(this, msg, 2000);
    }

    @Override
    public void onGetWaitFailed(String msg) {
        ToastUtil.showToast(this, msg, 2000);
    }


    @Override
    public void onGetRouteStatusFailed(String msg) {
        ToastUtil.showToast(this, msg, 2000);
    }

    @Override
    public void onGetRouteFailed(String msg) {
        ToastUtil.showToast(this, msg, 2000);
    }

    @Override
    public void onGetRouteSuccess(RouteInfo routeInfo) {

    }

    @Override
    public void onGetRouteStatusSuccess(List<LineState> states) {


    }

}
