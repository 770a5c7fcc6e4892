/*
 * Callback for custom-bus details: success receives one `CustomBusInfoResp`, failure receives an
 * error message.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusInfoResp;

public interface CustomBusInfoView {
    void onSuccess(CustomBusInfoResp info);
    void onFailed(String msg);
}
