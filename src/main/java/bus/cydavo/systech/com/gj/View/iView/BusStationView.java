/*
 * Callback for a station request: success receives the list of `BusStationResp` entries, failure
 * receives an error message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusStationResp;

import java.util.List;

public interface BusStationView {
    void onSuccess(List<BusStationResp> stations);
    void onFailed(String msg);
}
