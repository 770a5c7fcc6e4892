/*
 * Callback for route status: success receives a list of `LineState`, failure receives an error
 * message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineState;

import java.util.List;

public interface RouteStatusView {
    void onGetRouteStatusSuccess(List<LineState> state);
    void onGetRouteStatusFailed(String msg);
}
