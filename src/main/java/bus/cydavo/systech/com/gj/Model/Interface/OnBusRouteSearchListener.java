/*
 * Adapts AMap's route-search callback so that subclasses implement only bus route results. The
 * drive, walk and ride callbacks are empty no-ops, so an instance can be set directly as a
 * RouteSearch listener.
 */
package bus.cydavo.systech.com.gj.Model.Interface;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

public abstract class OnBusRouteSearchListener implements RouteSearch.OnRouteSearchListener {

    @Override
    public abstract void onBusRouteSearched(BusRouteResult busRouteResult, int i);

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

}
