/*
 * Submits a registration through RegisterObs and reports the result to the caller's Handler as a
 * status code in Message.what. It has no session-expiry branch, so any non-success status shows
 * the server message as a toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RegisterObs;

import rx.Subscriber;

public class RegisterBusiness {

    private static final String TAG = "RegisterBusiness";

    public static void register(Context context, RegisterReq regReq, Handler handler) {
        RegisterObs.getRegisterObs(context, regReq).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // Transport failures report 400, then go to NetRequestException.
                msg.what = 400;
                handler.handleMessage(msg);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                if (response != null) {
                    // The response is logged before its status is examined, whatever the outcome.
                    GsonUtil.instance().logJson(TAG, response);
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                } else {
                    msg.what = Constraint.RESPONSE_NULL;
                    // A null response gives RESPONSE_NULL with a registration-failed toast.
                    ToastUtil.showToast(context, "注册失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }

}
