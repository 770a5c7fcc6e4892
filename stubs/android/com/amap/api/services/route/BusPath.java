/* Stand-in for AMap's com.amap.api.services.route.BusPath: one bus plan. */
package com.amap.api.services.route;

import java.util.List;

/**
 * Lacks the bus distance and night-bus flag that AMap's BusPath also reports.
 */
public class BusPath {
    private final List<BusStep> steps;
    private final float distance, walkDistance, cost;
    private final long duration;

    BusPath(List<BusStep> steps, float distance, float walkDistance, float cost, long duration) {
        this.steps = steps;
        this.distance = distance;
        this.walkDistance = walkDistance;
        this.cost = cost;
        this.duration = duration;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    /** metres */
    public float getDistance() {
        return distance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    /** yuan */
    public float getCost() {
        return cost;
    }

    /** seconds */
    public long getDuration() {
        return duration;
    }
}
