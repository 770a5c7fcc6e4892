/*
 * Stand-in for AMap's com.amap.api.navi.AMapNavi (no routing engine here): a walk route is the
 * straight way between its two points, by distance and compass direction. Listeners get init,
 * route calculated, navigation started and its guidance text; views show that text. Callbacks
 * come on the main thread.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    static final List<AMapNaviView> views = new ArrayList<>();
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final int WALK_ROUTE_ID = 12;
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng from, to;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        // nothing to load: ready at once
        handler.post(listener::onInitNaviSuccess);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        this.from = from;
        this.to = to;
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess(new int[]{WALK_ROUTE_ID});
                l.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }

    public boolean startNavi(final int type) {
        if (to == null) return false;
        float[] d = new float[2];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), d);
        final String text = "向" + DIRECTIONS[Math.round((d[1] + 360) % 360 / 45) % 8] + "步行"
                + Math.round(d[0]) + "米，到达目的地";
        handler.post(() -> {
            for (AMapNaviView v : views) v.show(text);
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onStartNavi(type);
                l.onGetNavigationText(text);
            }
        });
        return true;
    }

    public void stopNavi() {
        to = null;
    }
}
