/*
 * Callback for a route request: success receives a single `RouteInfo`, failure receives a message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RouteInfo;

public interface RouteView {
    void onGetRouteSuccess(RouteInfo info);
    void onGetRouteFailed(String msg);
}
