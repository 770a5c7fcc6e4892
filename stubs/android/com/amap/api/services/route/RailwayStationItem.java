/* Stand-in for AMap's com.amap.api.services.route.RailwayStationItem (the stand-in plans no trains). */
package com.amap.api.services.route;

public class RailwayStationItem {
    private String name;

    public String getName() {
        return name;
    }
}
