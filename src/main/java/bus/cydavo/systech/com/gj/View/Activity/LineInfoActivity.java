/*
 * Shows one bus line as a horizontal strip of stations, picks the station nearest the user, and
 * every ten seconds fetches live vehicle positions to estimate how many stops and minutes away the
 * nearest vehicle is from the selected station. onCreate sets up the one-shot location client and
 * loads the stations into lineMaps, or downloads them when none are stored. It then asks for
 * location permission, and the location callback flows through nearStation to select a station in
 * LineMapAdapter. While the activity is visible, a scheduled executor posts to refreshHandler,
 * which calls LocationBusiness. The result reaches onSuccess through locationHandler and rewrites
 * the arrive/leave flags in each LineMap's stationInfo map. A station click arrives through
 * clickHandler at onStationClick, which reads those flags together with the shared fields
 * selectedStation, arriveCar, isCarLeave and direction to build the FarAway shown in recyclerView.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.FarAway;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineMap;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SiteList;
import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SubSection;
import bus.cydavo.systech.com.gj.Model.Bean.Request.CarLocation;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.StationLineResp;
import bus.cydavo.systech.com.gj.Model.Data.DataTest;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.CoordinatesUtil;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Business.LocationBusiness;
import bus.cydavo.systech.com.gj.Presenter.Business.StationBusiness;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Adapter.FarAdapter;
import bus.cydavo.systech.com.gj.View.Adapter.LineMapAdapter;
import bus.cydavo.systech.com.gj.View.Custom.DialogLoadding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线路详情页
 */

public class LineInfoActivity extends BaseAcitivty implements AMapLocationListener {

    private static final String TAG = "LineInfoActivity";
    /**
     * Request code that onRequestPermissionsResult matches before handling the grant results.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 9;

    @BindView(R.id.tt_line_name)
    TextView ttLineName;
    @BindView(R.id.tt_current)
    TextView ttCurrent;
    @BindView(R.id.tt_start)
    TextView ttStart;
    @BindView(R.id.tt_end)
    TextView ttEnd;
    @BindView(R.id.tt_firstLast)
    TextView ttFirstLast;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewLine)
    RecyclerView recyclerViewLine;
    /**
     * Rows of the strip; each row's stationInfo string map holds keys with a main, sub1 or sub2
     * prefix (Name, Lat, Lon, Speed, Seq, Selected, Arrive, Leave), and Arrive/Leave are "1" or
     * "0" flags written by onSuccess.
     */
    private List<LineMap> lineMaps = new ArrayList<>();
    private FarAdapter adapter;
    private FarAway farAway;
    private List<FarAway> farAways;
    private LineMapAdapter mapAdapter;
    private DialogLoadding dialogLoadding;
    /**
     * Either "up" or "down"; compared with CarLocation.getIsUpDown() so only vehicles running this
     * way are drawn, and toggled by changeDirection.
     */
    private String direction = "up";
    private String lineName = "";
    /**
     * selectedStation is the chosen station name, station is the key ("mainName", "sub1Name" or
     * "sub2Name") saying which track it sits on, and arriveCar is the name of the station where
     * onStationClick last found a vehicle.
     */
    private String selectedStation = "", station = "", strStart = "", strEnd = "", arriveCar = "";
    /**
     * True when the found vehicle has left its station rather than standing at it; countDis then
     * measures from that station to the next one instead of using the station's own UP_DISTANCE.
     */
    private boolean isCarLeave = true;
    private boolean isChangeDir = false;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Reply from StationBusiness.downloadSites: what 0 means the download succeeded, so init runs
     * again and reloads lineMaps from the new data; anything else clears the stored site update
     * time and shows a failure toast.
     */
    Handler handlerStation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    Logs.d(TAG, "线路详情页调用线路、票价文件下载接口成功");
                    init();
                    break;
                case 1:
                default:
                    HomeSP.setSiteUpdateTime(LineInfoActivity.this, "");
                    ToastUtil.showToast(LineInfoActivity.this, "线路获取失败", 2000);
                    break;
            }
        }
    };
    /**
     * Receives station clicks; the LineMapAdapter is built with this handler and the bundle
     * carries "selectedStation" and "station".
     */
    Handler clickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            onStationClick(data);
        }
    };
    /**
     * Reply from LocationBusiness.getCarLocation; the loading dialog is closed on every reply, and
     * a failure still calls onSuccess with an empty bundle so the current selection is redrawn.
     */
    Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialogLoadding.closeDialog();
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    onSuccess(data);
                    break;
                default:
                    onSuccess(new Bundle());
                    break;
            }
        }
    };
    /**
     * Seconds between the end of one vehicle refresh post and the start of the next.
     */
    private static final int INTERVAL = 10;
    /**
     * Created in autoRefresh from onResume and shut down and nulled in onStop, so each return to
     * the foreground starts a fresh executor.
     */
    private ScheduledExecutorService schedule;
    /**
     * Built on the UI thread, so its messages run there; the executor thread only posts to it, and
     * the network request is started from the main thread.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCarLocation();
        }
    };

    /**
     * 主线:mainName    mainSelected
     * 上支线:sub1Name  sub1Selected
     * 下支线:sub2Name  sub2Selected
     */
    private void onStationClick(Bundle bundle) {

        // A null bundle leaves the previous FarAway display untouched.
        if (bundle == null) {
            return;
        }

        // Any missing coordinate or speed key makes parseDouble/parseInt throw; the catch below
        // then only logs, and recyclerView keeps its old adapter.
        try {
            Logs.l3(TAG, "计算最近的一辆车离当前选中车辆有几站");
            selectedStation = bundle.getString("selectedStation");
            station = bundle.getString("station");

            ttCurrent.setText("当前车站：" + selectedStation);

            // selected ends as the 1-based position of the clicked station counted along its own
            // track, and far as the position of the last row before it that carries a vehicle;
            // stops away = selected - far.
            int far = 0;
            int selected = 0;

            // sLat and sLon receive the clicked station's coordinates but feed only the log line;
            // the distance is worked out from tLat and tLon.
            double sLat = 0;
            double sLon = 0;
            int sSpeed = 0;

            double tLat = 0;
            double tLon = 0;

            //计算米数
            for (LineMap lineMap : lineMaps) {

                //不是同一个途径站点 mainName==null
                if ("mainName".equals(station)) {
                    if (lineMap.getStationInfo().get("mainName") != null && lineMap.getStationInfo().get("mainName").equals(selectedStation)) {

                        sLat = Double.parseDouble(lineMap.getStationInfo().get("mainLat"));
                        sLon = Double.parseDouble(lineMap.getStationInfo().get("mainLon"));

                        // A vehicle standing at the clicked station itself counts here, because
                        // the break skips the flag checks below for this row; far=selected then
                        // yields "0" stops.
                        ++selected;

                        if ("1".equals(lineMap.getStationInfo().get("mainArrive"))) {
                            isCarLeave = false;
                            far = selected;
                        }

                        break;
                    } else {
                        ++selected;
                    }
                } else if ("sub1Name".equals(station)) {

                    // On a branch, rows that have a main-line name are shared stations and count
                    // toward the position; rows that have neither a main name nor this branch's
                    // name belong to the other branch and are not counted.
                    if (lineMap.getStationInfo().get("mainName") == null) {

                        if (lineMap.getStationInfo().get("sub1Name") != null) {

                            if (lineMap.getStationInfo().get("sub1Name").equals(selectedStation)) {
                                sLat = Double.parseDouble(lineMap.getStationInfo().get("sub1Lat"));
                                sLon = Double.parseDouble(lineMap.getStationInfo().get("sub1Lon"));

                                ++selected;

                                if ("1".equals(lineMap.getStationInfo().get("sub1Arrive"))) {
                                    isCarLeave = false;
                                    far = selected;
                                }
                                break;
                            } else {
                                ++selected;
                            }
                        }
                    } else {
                        ++selected;
                    }
                } else if ("sub2Name".equals(station)) {

                    if (lineMap.getStationInfo().get("mainName") == null) {

                        if (lineMap.getStationInfo().get("sub2Name") != null) {

                            if (lineMap.getStationInfo().get("sub2Name").equals(selectedStation)) {
                                sLat = Double.parseDouble(lineMap.getStationInfo().get("sub2Lat"));
                                sLon = Double.parseDouble(lineMap.getStationInfo().get("sub2Lon"));

                                ++selected;

                                if ("1".equals(lineMap.getStationInfo().get("sub2Arrive"))) {
                                    isCarLeave = false;
                                    far = selected;
                                }
                                break;
                            } else {
                                ++selected;
                            }
                        }
                    } else {
                        ++selected;
                    }
                }

                // Main-line vehicles are taken whatever track was clicked, since shared stations
                // lie on every track; branch vehicles are taken only for their own branch or for a
                // main-line click.
                if ("1".equals(lineMap.getStationInfo().get("mainArrive")) || "1".equals(lineMap.getStationInfo().get("mainLeave"))) {

                    tLat = Double.parseDouble(lineMap.getStationInfo().get("mainLat"));
                    tLon = Double.parseDouble(lineMap.getStationInfo().get("mainLon"));
                    sSpeed = Integer.parseInt(lineMap.getStationInfo().get("mainSpeed"));
                    arriveCar = lineMap.getStationInfo().get("mainName");

                    Logs.l2(TAG, "main far=selected=" + selected);
                    if ("1".equals(lineMap.getStationInfo().get("mainLeave"))) {
                        isCarLeave = true;
                    } else {
                        isCarLeave = false;
                    }

                    far = selected;
                }

                if (("1".equals(lineMap.getStationInfo().get("sub1Arrive")) || "1".equals(lineMap.getStationInfo().get("sub1Leave")))
                        && ("sub1Name".equals(station) || "mainName".equals(station))) {

                    tLat = Double.parseDouble(lineMap.getStationInfo().get("sub1Lat"));
                    tLon = Double.parseDouble(lineMap.getStationInfo().get("sub1Lon"));
                    sSpeed = Integer.parseInt(lineMap.getStationInfo().get("sub1Speed"));
                    arriveCar = lineMap.getStationInfo().get("sub1Name");

                    Logs.l2(TAG, "sub1 far=selected=" + selected);
                    if ("1".equals(lineMap.getStationInfo().get("sub1Leave"))) {
                        isCarLeave = true;
                    } else {
                        isCarLeave = false;
                    }

                    far = selected;
                }

                if (("1".equals(lineMap.getStationInfo().get("sub2Arrive")) || "1".equals(lineMap.getStationInfo().get("sub2Leave")))
                        && ("sub2Name".equals(station) || "mainName".equals(station))) {

                    tLat = Double.parseDouble(lineMap.getStationInfo().get("sub2Lat"));
                    tLon = Double.parseDouble(lineMap.getStationInfo().get("sub2Lon"));
                    sSpeed = Integer.parseInt(lineMap.getStationInfo().get("sub2Speed"));
                    Logs.d(TAG, "sub2Seq:" + lineMap.getStationInfo().get("sub2Seq"));
                    arriveCar = lineMap.getStationInfo().get("sub2Name");

                    Logs.l2(TAG, "sub2 far=selected=" + selected);
                    if ("1".equals(lineMap.getStationInfo().get("sub2Leave"))) {
                        isCarLeave = true;
                    } else {
                        isCarLeave = false;
                    }

                    far = selected;
                }
            }

            //计算到站时间
            double dis = countDis(tLat, tLon);
            Logs.d(TAG, "选中站点的纬度：" + sLat + "  经度：" + sLon
                    + "  车辆纬度：" + tLat + "  经度：" + tLon
                    + "\n  距离：" + dis + "  Speed：" + sSpeed + "  预计到站时间:" + (int) (dis / (sSpeed * 1000d) * 60d + 0.5));

            farAways = new ArrayList<>();

            // Speed 0 means no speed was recorded, and 30 is used so the division below always has
            // a divisor.
            if (sSpeed == 0) {
                sSpeed = 30;
            }

            // far 0 means no vehicle was flagged at or before the clicked station, so both values
            // show "--".
            if (far == 0) {
                Logs.d(TAG, "far 为0");
                farAway = new FarAway("--", "--");
            } else {
                int s = selected - far;
                if (s == 0) {
                    farAway = new FarAway("0", "0");
                } else {
                    // sSpeed is treated as km/h and turned into m/s by dividing by 3.6, then
                    // seconds become minutes, and 0.05 is added before the one-decimal format.
                    // Example: dis 1000, speed 36 gives 10 m/s, 100 s, 1.667 min, plus 0.05 is
                    // 1.717, shown as "1.7".
                    DecimalFormat format = new DecimalFormat("0.0");
                    String waitMinutes = format.format(dis / (sSpeed / 3.6d) / 60d + 0.05);
                    String stopsAway = s + "";
                    farAway = new FarAway(waitMinutes, stopsAway);
                }
            }

            farAways.add(farAway);
            adapter = new FarAdapter(farAways);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            Logs.e(TAG, "onStationClick Error:" + e.toString());
        }
    }

    /**
     * Takes the coordinates of the vehicle's station and returns the summed distance along the
     * stored line from arriveCar to selectedStation, or 0 when they are the same station or when
     * no single subsection holds both names.
     */
    private double countDis(Double lat, Double lon) {
        double dis = 0;
        try {
            if (arriveCar.equals(selectedStation)) {
                return 0;
            }
            // Only the stored line whose name equals lineName is scanned; the other lines are
            // skipped.
            List<StationLineResp> resp = HomeSP.getLineInfo(this);
            for (StationLineResp r : resp) {

                if (r.getLineName().equals(lineName)) {
                    List<SubSection> subSections = r.getSubsectionInfo();

                    int size = 0;

                    for (SubSection subSection : subSections) {

                        // count becomes 1 at whichever of the two names appears first in list
                        // order and 2 at the second one; distances are summed while count is 1.
                        // Example: stations A(100), B(200), C(300) by UP_DISTANCE, vehicle
                        // standing at A, C selected: A adds 100, B adds 200, C reaches count 2 and
                        // breaks, giving 300.
                        int count = 0;
                        for (int j = 0; j < subSection.getStationList().size(); j++) {
                            SiteList siteList = subSection.getStationList().get(j);
                            if (siteList.getSTAION_NAME().equals(arriveCar)) {
                                ++count;

                                // When the vehicle has left its station, the distance from that
                                // station to the next stop replaces the station's own UP_DISTANCE;
                                // continue skips the addition below. The size check keeps j + 1
                                // inside the list.
                                if (isCarLeave && j <= subSection.getStationList().size() - 2) {
                                    dis = dis + CoordinatesUtil.Distance(lon, lat, subSection.getStationList().get(j + 1).getSTATION_LONGITUDE(), subSection.getStationList().get(j + 1).getSTATION_LATITUDE());
                                    continue;
                                }
                            }

                            if (siteList.getSTAION_NAME().equals(selectedStation)) {
                                ++count;
                            }

                            // Breaking before the addition means the second station's own
                            // UP_DISTANCE is never included.
                            if (count == 2) {
                                break;
                            }

                            if (count != 0) {
                                dis = dis + siteList.getUP_DISTANCE();
                            }
                            Logs.d("DIS", siteList.getSTAION_NAME() + " distance=" + dis);
                        }

                        if (count == 2) {
                            size = count;
                            break;
                        }

                        // 只有同时包含车辆站点和选中站点的路段才计入距离
                        dis = 0;
                    }

                    if (size == 2) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logs.e(TAG, "计算站点距离时出错 " + e.toString());
        }
        return dis;
    }

    /**
     * Clears every arrive/leave flag, then marks one row per matching vehicle and refreshes the
     * strip; reselecting the station at the end happens even when the bundle holds no vehicle
     * list.
     */
    private void onSuccess(Bundle bundle) {

        if (bundle != null) {

            try {
                // An empty bundle, as sent by locationHandler on failure, yields null here, so the
                // flags stay as they were.
                List<CarLocation> locations = (List<CarLocation>) bundle.getSerializable("location");

                if (locations != null) {

                    Logs.l3(TAG, "清空所有实时车辆信息");

                    // The main-line and branch flags are all reset here.
                    for (LineMap obj : lineMaps) {
                        obj.getStationInfo().put("mainArrive", "0");
                        obj.getStationInfo().put("mainLeave", "0");
                        obj.getStationInfo().put("sub1Arrive", "0");
                        obj.getStationInfo().put("sub1Leave", "0");
                        obj.getStationInfo().put("sub2Arrive", "0");
                        obj.getStationInfo().put("sub2Leave", "0");
                    }

                    Logs.l3(TAG, "遍历所有实时车辆信息");
                    // The label lets a match jump straight to the next vehicle, so each vehicle
                    // marks only the first row whose name equals its current station, trying main
                    // before sub1 before sub2 within a row; a second vehicle at the same station
                    // overwrites the first's speed and flags.
                    loop:
                    for (CarLocation location : locations) {

                        GsonUtil.instance().logJson(TAG, location);
                        Logs.l3(TAG, "判断线路名是否一致 lineName:" + lineName + " location.getLineCode:" + location.getLineCode());

                        // Vehicles are applied only when lineName has the form "T" + line code +
                        // "线", and only for the current direction (the direction field).
                        if ((lineName).equals(("T" + location.getLineCode() + "线"))) {
                            Logs.l3(TAG, "线路名一致 判断上下行标识是否一致 direction:" + direction + "  location.getIsUpDown:" + location.getIsUpDown());
                            if (direction.equals(location.getIsUpDown())) {
                                Logs.l3(TAG, "上下行一致 ");
                                for (LineMap obj : lineMaps) {

                                    Logs.l1(TAG, "遍历所有站点 找到当前站点名:" + location.getCurrent());
                                    if (location.getCurrent().equals(obj.getStationInfo().get("mainName"))) {

                                        Logs.l3(TAG, "主线站点:" + obj.getStationInfo().get("mainName"));

                                        // Speed is written as text into the same row so
                                        // onStationClick can parse it with the flags.
                                        obj.getStationInfo().put("mainSpeed", "" + location.getSpeed());

                                        // Standing at the station sets Arrive="1", otherwise
                                        // Leave="1"; the two are kept mutually exclusive so
                                        // onStationClick can tell whether to measure from the next
                                        // stop.
                                        if (location.isAtStation()) {

                                            obj.getStationInfo().put("mainArrive", "1");
                                            obj.getStationInfo().put("mainLeave", "0");
                                            Logs.l3(TAG, "车辆到站");
                                        } else {
                                            obj.getStationInfo().put("mainArrive", "0");
                                            obj.getStationInfo().put("mainLeave", "1");
                                            Logs.l3(TAG, "车辆未到站");
                                        }
                                        continue loop;
                                    }

                                    if (location.getCurrent().equals(obj.getStationInfo().get("sub1Name"))) {

                                        Logs.l3(TAG, "上支线站点:" + obj.getStationInfo().get("sub1Name"));

                                        obj.getStationInfo().put("sub1Speed", "" + location.getSpeed());

                                        if (location.isAtStation()) {

                                            obj.getStationInfo().put("sub1Arrive", "1");
                                            obj.getStationInfo().put("sub1Leave", "0");
                                            Logs.l3(TAG, "车辆到站");
                                        } else {
                                            obj.getStationInfo().put("sub1Arrive", "0");
                                            obj.getStationInfo().put("sub1Leave", "1");
                                            Logs.l3(TAG, "车辆未到站");
                                        }
                                        continue loop;
                                    }

                                    if (location.getCurrent().equals(obj.getStationInfo().get("sub2Name"))) {
                                        Logs.l3(TAG, "下支线站点:" + obj.getStationInfo().get("sub2Name"));

                                        obj.getStationInfo().put("sub2Speed", "" + location.getSpeed());

                                        if (location.isAtStation()) {

                                            obj.getStationInfo().put("sub2Arrive", "1");
                                            obj.getStationInfo().put("sub2Leave", "0");
                                            Logs.l3(TAG, "车辆到站");
                                        } else {
                                            obj.getStationInfo().put("sub2Arrive", "0");
                                            obj.getStationInfo().put("sub2Leave", "1");
                                            Logs.l3(TAG, "车辆未到站");
                                        }
                                        continue loop;
                                    }
                                }
                            }
                        }
                    }
                    // The adapter shares the lineMaps list and its maps, so this notify redraws
                    // the rewritten flags.
                    mapAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logs.e(TAG, "onGetRouteStatusSuccess Failed:" + e.toString());
            }
        }

        // Reapplies the current selection after the strip is redrawn, falling back to the first
        // station when none is chosen yet.
        setStationSelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_info);
        // registerActivity and unRegisterActivity in onDestroy come from BaseAcitivty and must
        // stay paired.
        registerActivity(this);
        ButterKnife.bind(this);
        // The order matters: the location client must exist before checkPermission can start it,
        // and init must fill lineMaps and mapAdapter before the location callback selects a
        // station.
        initLocation();
        init();
        checkPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the periodic refresh; the first vehicle fetch runs immediately because the
        // initial delay is 0.
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterActivity(this);
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the periodic refresh while hidden; nulling lets autoRefresh create a new executor
        // in the next onResume, since a shut-down executor cannot be reused.
        if (schedule != null) {
            schedule.shutdown();
            schedule = null;
        }

        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    /**
     * Only API 23 and above need runtime permission; there the missing coarse and fine permissions
     * are requested together, and location starts from the permission callback instead of here.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissionList = null;
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList = new ArrayList<>();
                mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (mPermissionList == null) {
                    mPermissionList = new ArrayList<>();
                }
                mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (mPermissionList != null) {
                String[] permissions = new String[mPermissionList.size()];
                mPermissionList.toArray(permissions);
                requestPermissions(permissions, REQUEST_LOCATION_PERMISSION);
            } else {
                getUserLocation();
            }
        } else {
            getUserLocation();
        }
    }


    /**
     * Configures a high-accuracy, single-fix request; the option is applied only when
     * getUserLocation calls setLocationOption. If construction throws, mLocationClient stays null
     * and getUserLocation retries this.
     */
    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run twice: from onCreate and again from handlerStation once the station download
     * succeeds; the null check keeps a single loading dialog across both runs.
     */
    private void init() {

        if (dialogLoadding == null) {
            dialogLoadding = new DialogLoadding(this);
        }

        // The line to show must arrive as the "lineName" intent extra; it is also the key used to
        // find the line in stored data and to match vehicles.
        lineName = getIntent().getStringExtra("lineName");

        ttLineName.setText(lineName);

        setFirstLastStation();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewLine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // recyclerView starts with DataTest's FarAway list until a station click replaces the
        // adapter with computed values.
        adapter = new FarAdapter(DataTest.getInstance().getFarAways());
        recyclerView.setAdapter(adapter);

        // mapAdapter gets the current lineMaps list; the list is reassigned in
        // setFirstLastStation, so the adapter must be created after it.
        mapAdapter = new LineMapAdapter(lineMaps, clickHandler);
        recyclerViewLine.setAdapter(mapAdapter);
    }

    private void setFirstLastStation() {

        // An empty result starts a download whose success reruns init, which comes back here with
        // the new data.
        lineMaps = DataTest.getInstance().getLine(this, lineName);

        if (lineMaps.size() > 0) {

            // Checks run from sub2 to main so later assignments win; the label shows the main-line
            // name when present, else the upper branch, else the lower branch. The last row gives
            // the end label the same way.
            if (!StringUtil.isNullEmpty(lineMaps.get(0).getStationInfo().get("sub2Name"))) {
                strStart = lineMaps.get(0).getStationInfo().get("sub2Name");
            }
            if (!StringUtil.isNullEmpty(lineMaps.get(0).getStationInfo().get("sub1Name"))) {
                strStart = lineMaps.get(0).getStationInfo().get("sub1Name");
            }
            if (!StringUtil.isNullEmpty(lineMaps.get(0).getStationInfo().get("mainName"))) {
                strStart = lineMaps.get(0).getStationInfo().get("mainName");
            }

            if (!StringUtil.isNullEmpty(lineMaps.get(lineMaps.size() - 1).getStationInfo().get("sub2Name"))) {
                strEnd = lineMaps.get(lineMaps.size() - 1).getStationInfo().get("sub2Name");
            }
            if (!StringUtil.isNullEmpty(lineMaps.get(lineMaps.size() - 1).getStationInfo().get("sub1Name"))) {
                strEnd = lineMaps.get(lineMaps.size() - 1).getStationInfo().get("sub1Name");
            }
            if (!StringUtil.isNullEmpty(lineMaps.get(lineMaps.size() - 1).getStationInfo().get("mainName"))) {
                strEnd = lineMaps.get(lineMaps.size() - 1).getStationInfo().get("mainName");
            }
        } else {
            StationBusiness.downloadSites(this, handlerStation);
        }

        ttStart.setText(strStart);
        ttEnd.setText(strEnd);

        setRunTime();
    }

    /**
     * Fills the first/last run times from the cached line list; with several entries of the same
     * name the last one wins, and any failure is only logged.
     */
    private void setRunTime() {
        try {
            LinesResp resp = ConfigSP.getLines(this);

            if (resp != null &&
                    resp.getData() != null &&
                    resp.getData().size() > 0) {

                for (LineInfo info : resp.getData()) {
                    if (lineName.equals(info.getLineName())) {
                        ttFirstLast.setText("首:" + info.getStartTime() + "  末:" + info.getEndTime());
                    }
                }
            }
        } catch (Exception e) {
            Logs.e(TAG, "初始化失败 ：" + e.toString());
        }
    }

    /**
     * Recreates the client if initLocation failed before, then applies the once-only option and
     * starts a single fix that arrives in onLocationChanged.
     */
    private void getUserLocation() {
        if (mLocationClient == null) {
            initLocation();
        }
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * -1 for either coordinate is the failure signal from onLocationChanged; it only reloads the
     * stations and start/end labels, and selects nothing.
     */
    private void nearStation(Double latitude, Double longitude) {
        if (latitude == -1 || longitude == -1) {
            setFirstLastStation();
            return;
        }

        // userDis -1 means no station has been measured yet; the first measured station always
        // replaces it, and later ones only when strictly closer.
        double userDis = -1;
        String userStation = "";

        List<StationLineResp> resp = HomeSP.getLineInfo(this);
        for (StationLineResp r : resp) {

            if (lineName.equals(r.getLineName())) {
                List<SubSection> subSections = r.getSubsectionInfo();
                for (SubSection subSection : subSections) {
                    for (SiteList siteList : subSection.getStationList()) {
                        // CoordinatesUtil.Distance takes longitude before latitude, for both
                        // points.
                        double tempDis = CoordinatesUtil.Distance(longitude, latitude, siteList.getSTATION_LONGITUDE(), siteList.getSTATION_LATITUDE());
                        Logs.l3(TAG, "距离 " + siteList.getSTAION_NAME() + tempDis + "米  经度:" + siteList.getSTATION_LATITUDE() + "  纬度:" + siteList.getSTATION_LONGITUDE());

                        if (userDis == -1 || tempDis < userDis) {
                            userStation = siteList.getSTAION_NAME();
                            userDis = tempDis;

                            Logs.l1("Station", "userDis:" + userDis + "  userStation:" + userStation);
                        }
                    }
                }
            }
        }

        // Still -1 when no stored line matched lineName or it had no stations, and the start
        // station is selected instead.
        if (userDis != -1) {

            if (mapAdapter == null) {
                mapAdapter = new LineMapAdapter(lineMaps, clickHandler);
                recyclerViewLine.setAdapter(mapAdapter);
            }
            // Selects the first row carrying the nearest name, checking main, then sub1, then sub2
            // within a row; the selected-flag key and sequence key passed along must belong to the
            // same track as the name key.
            for (LineMap lineMap : lineMaps) {
                if (userStation.equals(lineMap.getStationInfo().get("mainName"))) {
                    mapAdapter.onClick("mainName", lineMap.getStationInfo(), "mainSelected", "mainSeq");
                } else if (userStation.equals(lineMap.getStationInfo().get("sub1Name"))) {
                    mapAdapter.onClick("sub1Name", lineMap.getStationInfo(), "sub1Selected", "sub1Seq");
                } else if (userStation.equals(lineMap.getStationInfo().get("sub2Name"))) {
                    mapAdapter.onClick("sub2Name", lineMap.getStationInfo(), "sub2Selected", "sub2Seq");
                } else {
                    continue;
                }
                break;
            }

            ttCurrent.setText("当前车站：" + userStation);
        } else {
            Logs.d("Station", "没找到最近的站点  设置第一个站点为选中站点");
            setFirstSelected();
        }
    }

    /**
     * Selects the row holding strStart, so the result follows the current direction after
     * changeDirection has swapped the labels.
     */
    private void setFirstSelected() {

        if (mapAdapter == null) {
            mapAdapter = new LineMapAdapter(lineMaps, clickHandler);
            recyclerViewLine.setAdapter(mapAdapter);
        }
        for (LineMap lineMap : lineMaps) {

            if (strStart.equals(lineMap.getStationInfo().get("mainName"))) {
                mapAdapter.onClick("mainName", lineMap.getStationInfo(), "mainSelected", "mainSeq");
            } else if (strStart.equals(lineMap.getStationInfo().get("sub1Name"))) {
                mapAdapter.onClick("sub1Name", lineMap.getStationInfo(), "sub1Selected", "sub1Seq");
            } else if (strStart.equals(lineMap.getStationInfo().get("sub2Name"))) {
                mapAdapter.onClick("sub2Name", lineMap.getStationInfo(), "sub2Selected", "sub2Seq");
            } else {
                continue;
            }
            break;
        }

        ttCurrent.setText("当前车站：" + strStart);
    }

    /**
     * Re-selects the remembered station by name after the strip is rebuilt or refreshed; the else
     * branch fires only when nothing is remembered yet, which is then handled by setFirstSelected.
     */
    private void setStationSelected() {

        if (mapAdapter == null) {
            mapAdapter = new LineMapAdapter(lineMaps, clickHandler);
            recyclerViewLine.setAdapter(mapAdapter);
        }

        if (!StringUtil.isNullEmpty(selectedStation)) {

            for (LineMap obj : lineMaps) {
                if (selectedStation.equals(obj.getStationInfo().get("mainName"))) {
                    mapAdapter.onClick("mainName", obj.getStationInfo(), "mainSelected", "mainSeq");
                } else if (selectedStation.equals(obj.getStationInfo().get("sub1Name"))) {
                    mapAdapter.onClick("sub1Name", obj.getStationInfo(), "sub1Selected", "sub1Seq");
                } else if (selectedStation.equals(obj.getStationInfo().get("sub2Name"))) {
                    mapAdapter.onClick("sub2Name", obj.getStationInfo(), "sub2Selected", "sub2Seq");
                } else {
                    continue;
                }
                break;
            }

        } else if (StringUtil.isNullEmpty(selectedStation)) {
            setFirstSelected();
        }
    }

    /**
     * Runs on the executor thread and only posts a message, so the refresh and any view work
     * happen on the UI thread.
     */
    private class ViewPageTask implements Runnable {

        @Override
        public void run() {
            refreshHandler.sendEmptyMessage(0);
        }
    }

    private void autoRefresh() {
        // The null guard prevents a second executor, and a second stream of requests, when
        // onResume runs again without onStop in between.
        if (schedule == null) {
            schedule = Executors.newSingleThreadScheduledExecutor();
            schedule.scheduleWithFixedDelay(new ViewPageTask(), 0, INTERVAL, TimeUnit.SECONDS);
        }
    }

    /**
     * Reverses the strip for the opposite direction and clears all vehicle and selection state,
     * then reselects the remembered station and fetches vehicles for the new direction at once
     * instead of waiting for the next tick.
     */
    private void changeDirection() {
        if ("up".equals(direction)) {
            direction = "down";
        } else {
            direction = "up";
        }

        String temp = strStart;
        strStart = strEnd;
        strEnd = temp;

        ttStart.setText(strStart);
        ttEnd.setText(strEnd);

        // The flags are removed rather than set to "0"; lookups then return null, which every
        // "1".equals check treats as no vehicle.
        for (LineMap obj : lineMaps) {
            if (obj.getStationInfo().get("mainArrive") != null) {
                obj.getStationInfo().remove("mainArrive");
            }
            if (obj.getStationInfo().get("mainLeave") != null) {
                obj.getStationInfo().remove("mainLeave");
            }
            if (obj.getStationInfo().get("sub1Arrive") != null) {
                obj.getStationInfo().remove("sub1Arrive");
            }
            if (obj.getStationInfo().get("sub1Leave") != null) {
                obj.getStationInfo().remove("sub1Leave");
            }
            if (obj.getStationInfo().get("sub2Arrive") != null) {
                obj.getStationInfo().remove("sub2Arrive");
            }
            if (obj.getStationInfo().get("sub2Leave") != null) {
                obj.getStationInfo().remove("sub2Leave");
            }
        }

        for (LineMap obj : lineMaps) {
            obj.getStationInfo().put("mainSelected", "0");
            obj.getStationInfo().put("sub1Selected", "0");
            obj.getStationInfo().put("sub2Selected", "0");
        }

        // Reversing changes each row's neighbour, so nextMultiple is recomputed from the row that
        // now follows. Example: rows A, B, C with B multiple become C, B, A, and C gets
        // nextMultiple true; the last row keeps its old value because the loop stops one short.
        Collections.reverse(lineMaps);

        for (int i = 0; i < lineMaps.size() - 1; i++) {
            if (lineMaps.get(i + 1).isCurrentMultiple()) {
                lineMaps.get(i).setNextMultiple(true);
            } else {
                lineMaps.get(i).setNextMultiple(false);
            }
        }

        // The old stop/time estimate belongs to the other direction, so "--" is shown until a
        // station is clicked again.
        farAways = new ArrayList<>();
        farAway = new FarAway("--", "--");
        farAways.add(farAway);
        adapter = new FarAdapter(farAways);
        recyclerView.setAdapter(adapter);

        // A new adapter is created over the reversed list rather than notifying the old one.
        mapAdapter = new LineMapAdapter(lineMaps, clickHandler);
        recyclerViewLine.setAdapter(mapAdapter);

        setStationSelected();

        getCarLocation();
        isChangeDir = true;
    }

    private void getCarLocation() {
        Logs.d(TAG, "获取车辆位置信息");
        // The reply comes back through locationHandler, which calls onSuccess.
        LocationBusiness.getCarLocation(LineInfoActivity.this, locationHandler);
    }

    @OnClick({R.id.tt_exchange, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_exchange:

                // Any failure while switching is only logged, leaving whatever state
                // changeDirection had already reached.
                try {
                    changeDirection();
                } catch (Exception e) {
                    Logs.e(TAG, "换向时发生错误 " + e.toString());
                }

                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 is a successful fix; any other code, or a null location, goes to
            // nearStation with the -1 failure values and shows a toast.
            if (location.getErrorCode() == 0) {
                //解析定位结果
                try {
                    Logs.d(TAG, "经度：" + location.getLatitude() + "  纬度：" + location.getLongitude());
                    // Exceptions from the nearest-station search, such as a null stored line list,
                    // are logged here so the callback never throws.
                    nearStation(location.getLatitude(), location.getLongitude());
                } catch (Exception e) {
                    Log.e(TAG, "计算最近站点时出错 " + e.toString());
                }
            } else {

                nearStation(-1D, -1D);

                ToastUtil.showToast(this, "获取位置信息失败", 2000);

                Logs.e("TAG", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        } else {
            nearStation(-1D, -1D);

            ToastUtil.showToast(this, "获取位置信息失败(-1)", 2000);
        }
    }

    /**
     * 申请权限结果的返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            dealPermissionsResult(requestCode, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 处理权限申请返回结果
     */
    private void dealPermissionsResult(int codeResult, int[] grantResults) {
        // Any single denial shows the error toast; location is started whether permissions were
        // granted or not, so the location callback decides the outcome.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_location, Toast.LENGTH_LONG).show();
                getUserLocation();
                return;
            }
        }
        //获取地理位置
        getUserLocation();
    }
}
