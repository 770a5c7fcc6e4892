/*
 * Checks an SMS verification code through MsgVerifyObs and reports the outcome to the Handler.
 * Success sends RESPONSE_SUCCESS with no data. Any other status logs and toasts the server message
 * for 2000 ms, while a null response toasts a fixed text for 1500 ms. A network error sends the
 * literal 400 to the Handler before the exception is handled.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.MsgVerifyObs;

import rx.Subscriber;

public class MsgVerifyBusiness {

    private static String TAG = "MsgVerifyBusiness";

    /**
     * body is only passed to MsgVerifyObs, so unlike context and handler it need not be final.
     */
    public static void verifyMsg(final Context context, MsgVerifyReq body, final Handler handler) {
        MsgVerifyObs.getMsgVerifyObs(context, body).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The caller sees 400 first; any toast or dialog from NetRequestException follows
                // after the handler returns.
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message message = Message.obtain();
                if (response != null) {
                    // The whole response is logged as JSON before branching, so both outcomes can
                    // be traced.
                    GsonUtil.instance().logJson(TAG, response);
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                    } else {
                        Logs.e(TAG, "短信验证失败 " + response.getMsg());
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 2000);
                    }
                } else {
                    Logs.e(TAG, "短信验证失败 response=null");
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "短信验证失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}
