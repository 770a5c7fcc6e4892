/* Stand-in for AMap's com.amap.api.services.route.BusStep: a walk and/or a bus ride. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines = new ArrayList<>();

    BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
        this.walk = walk;
        if (busLine != null) busLines.add(busLine);
    }

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    /** always null: the stand-in plans no trains */
    public RouteRailwayItem getRailway() {
        return null;
    }
}
