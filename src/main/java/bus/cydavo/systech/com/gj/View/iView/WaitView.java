/*
 * Callback for waiting-bus data: success receives `BusInfoResp` entries, failure receives an error
 * message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusInfoResp;

import java.util.List;

public interface WaitView {
    void onGetWaitSuccess(List<BusInfoResp> resps);
    void onGetWaitFailed(String msg);
}
