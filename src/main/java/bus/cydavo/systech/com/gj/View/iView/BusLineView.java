/*
 * Callback for a bus-line request: success receives the list of `BusLineResp` entries, failure
 * receives an error message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;

import java.util.List;

public interface BusLineView {
    void onGetLineSuccess(List<BusLineResp> lines);
    void onGetLineFailed(String msg);
}
