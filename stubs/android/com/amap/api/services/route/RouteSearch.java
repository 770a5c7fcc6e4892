/*
 * Stand-in for AMap's com.amap.api.services.route.RouteSearch: bus plans between two points over
 * the lines of stubs/data/amap_city.txt, one line per plan (no changes). A line gives a plan when
 * its stops nearest the start and the end are within a walk of them, and less walk than going on
 * foot. Fastest plan first; answered on the main thread.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RouteSearch {
    /** metres per second on foot and by bus, seconds per stop, metres of the longest walk to or from a stop */
    private static final float WALK_SPEED = 1.2f, BUS_SPEED = 5.5f, STOP_TIME = 30, MAX_WALK = 2000;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BusRouteResult result = new BusRouteResult(plan(query));
            if (listener != null) listener.onBusRouteSearched(result, 1000);
        });
    }

    private static List<BusPath> plan(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float direct = CityData.distance(from, to);
        // near enough to walk: no bus plan at all
        if (direct < 300) return null;
        CityData data = CityData.get();
        List<BusPath> paths = new ArrayList<>();
        // the data knows the lines of its own city only
        if (!data.code.equals(query.city) || query.cityd != null && !data.code.equals(query.cityd)) return paths;
        for (Map.Entry<String, List<PoiItem>> line : data.lines.entrySet()) {
            List<PoiItem> stops = new ArrayList<>(line.getValue());
            int on = nearest(stops, from), off = nearest(stops, to), last = stops.size() - 1;
            if (on == off) continue;
            if (on > off) {
                // ride the line the other way
                Collections.reverse(stops);
                on = last - on;
                off = last - off;
            }
            LatLonPoint onPoint = stops.get(on).getLatLonPoint(), offPoint = stops.get(off).getLatLonPoint();
            float walkOn = CityData.distance(from, onPoint), walkOff = CityData.distance(offPoint, to);
            if (walkOn > MAX_WALK || walkOff > MAX_WALK || walkOn + walkOff >= direct) continue;
            float ride = 0;
            List<BusStationItem> pass = new ArrayList<>();
            for (int i = on; i < off; i++) {
                ride += CityData.distance(stops.get(i).getLatLonPoint(), stops.get(i + 1).getLatLonPoint());
                if (i > on) pass.add(station(stops.get(i)));
            }
            String name = line.getKey() + "(" + stops.get(0).getTitle() + "--" + stops.get(last).getTitle() + ")";
            List<BusStep> steps = new ArrayList<>();
            steps.add(new BusStep(walk(from, onPoint, walkOn),
                    new RouteBusLineItem(name, station(stops.get(on)), station(stops.get(off)), pass)));
            if (walkOff >= 1) steps.add(new BusStep(walk(offPoint, to, walkOff), null));
            long duration = Math.round((walkOn + walkOff) / WALK_SPEED + ride / BUS_SPEED + (off - on) * STOP_TIME);
            paths.add(new BusPath(steps, walkOn + ride + walkOff, walkOn + walkOff, data.fares.get(line.getKey()),
                    duration));
        }
        Collections.sort(paths, (a, b) -> Long.compare(a.getDuration(), b.getDuration()));
        return paths;
    }

    private static int nearest(List<PoiItem> stops, LatLonPoint p) {
        int best = 0;
        for (int i = 1; i < stops.size(); i++) {
            if (CityData.distance(stops.get(i).getLatLonPoint(), p) < CityData.distance(stops.get(best).getLatLonPoint(), p))
                best = i;
        }
        return best;
    }

    private static BusStationItem station(PoiItem stop) {
        return new BusStationItem(stop.getTitle());
    }

    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to, float distance) {
        return distance < 1 ? null : new RouteBusWalkItem(from, to, distance);
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** plans always come fastest first (mode 0); there are no night lines */
    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final String city;
        String cityd;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }

        public void setCityd(String cityd) {
            this.cityd = cityd;
        }
    }
}
