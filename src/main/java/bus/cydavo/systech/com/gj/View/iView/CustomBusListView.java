/*
 * Callback for a custom-bus list request: success receives the whole `CustomBusListResp`, failure
 * a message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusListResp;

public interface CustomBusListView {
    void onSuccess(CustomBusListResp resp);
    void onFailed(String msg);
}
