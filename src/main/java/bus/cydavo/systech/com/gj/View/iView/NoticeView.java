/*
 * Callback for notices: it has only a success method taking a `NoticeResp`, with no failure
 * callback.
 */
package bus.cydavo.systech.com.gj.View.iView;

import bus.cydavo.systech.com.gj.Model.Bean.Response.NoticeResp;

public interface NoticeView {
    void onSuccess(NoticeResp resp);
}
