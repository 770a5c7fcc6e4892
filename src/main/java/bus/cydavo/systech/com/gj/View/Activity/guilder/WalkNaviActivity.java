/*
 * Runs walking navigation with the AMap navigation SDK between two LatLonPoint extras,
 * "start_point" and "end_point", and closes at once if either is missing. onCreate wires up the
 * navigation view and registers this activity as a listener on the shared AMapNavi instance. The
 * SDK then drives the rest through callbacks: onInitNaviSuccess asks for a walking route,
 * onCalculateRouteSuccess starts guidance, and onNaviCancel finishes the activity. The view's
 * lifecycle steps are forwarded from the activity's own, and onDestroy stops navigation and
 * destroys the AMapNavi instance. startLocation offers a second route request, using a device fix
 * in place of the start point.
 */
package bus.cydavo.systech.com.gj.View.Activity.guilder;

import android.content.Intent;
import android.os.Bundle;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.BaseAcitivty;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.common.lib.LogUtils;

public class WalkNaviActivity extends BaseAcitivty implements AMapNaviViewListener, AMapNaviListener {

    /**
     * Set by WalkNaviActivity_ViewBinding from R.id.navi_view. It must be set by the time
     * setContentView returns, because onCreate uses it on the very next line.
     */
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;

    /**
     * Both points come from the launching intent, and mEndPoint is assigned only there.
     * mStartPoint can later be replaced by startLocation with the device position.
     */
    private LatLonPoint mStartPoint, mEndPoint;

    /**
     * The process-wide AMapNavi singleton; it stays null when onCreate finishes early, which is
     * why onDestroy checks it.
     */
    private AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // LineDetailInfoAdapter.goToGaode supplies these extras from a walk segment's origin
            // and destination.
            mStartPoint = intent.getParcelableExtra("start_point");
            mEndPoint = intent.getParcelableExtra("end_point");
        }
        // No route can be requested without both points, so the activity finishes before the
        // layout, view or navigator exist; Android then goes straight to onDestroy, skipping
        // onResume and onPause.
        if (mEndPoint == null || mStartPoint == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_walk_navi_guild);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Registering here is what makes the SDK deliver onInitNaviSuccess and the route and
        // guidance callbacks below to this activity.
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No null check is needed here: if onCreate finished early, Android skips onResume and
        // onPause, so the view is always bound when this runs.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 缺少起终点时 onCreate 提前结束，视图与导航都未初始化
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (mAMapNavi != null) {
            // 不再使用地图导航时，调用下面代码注销导航
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    public void onInitNaviFailure() {

    }

    /**
     * Called by the SDK once navigation is ready, and again by startLocation after a successful
     * fix. mEndPoint cannot be null here because onCreate would have finished otherwise; the
     * outcome arrives in onCalculateRouteSuccess.
     */
    @Override
    public void onInitNaviSuccess() {
        if (mStartPoint != null) {
            mAMapNavi.calculateWalkRoute(new NaviLatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude()), new NaviLatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude()));
        }
    }

    /**
     * Shows a loading message and starts a high-accuracy location client. On a fix with error code
     * 0, it takes that position as the new start point and reruns onInitNaviSuccess, so the
     * walking route is recalculated from where the device is. Every callback hides the loading
     * message, including null and failed ones.
     */
    private void startLocation() {
        showLoading("正在定位当前位置");
        AMapLocationClient mlocationClient = null;
        AMapLocationClientOption mLocationOption = null;
        try {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    hideLoading();
                    if (amapLocation == null) {
                        return;
                    }
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLocationType();//获取当前定位结果来源
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息

                        // This must come before onInitNaviSuccess, because the route request reads
                        // mStartPoint.
                        mStartPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                        onInitNaviSuccess();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        LogUtils.e("AmapError location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            });
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

//设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
//给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
//启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Errors during client setup are only printed; no location is requested, and the
            // intent's start point stays in use.
            e.printStackTrace();
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    /**
     * Leaving the activity also ends guidance, because onDestroy calls stopNavi and
     * AMapNavi.destroy.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * Guidance starts as soon as a walking route is calculated, using navigation type 1. No other
     * calculation callback does anything: both failure callbacks and the AMapCalcRouteResult
     * overload are empty.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        mAMapNavi.startNavi(1);
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}
