/*
 * Sends a password change through PwdV1Obs and maps the reply to a status code delivered to the
 * caller's Handler. Success also shows a confirmation toast. Session-expiry statuses open
 * LoginErrService's relogin dialog, and other statuses toast the server message. handleMessage is
 * called directly on the callback's thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.PwdV1Obs;

import rx.Subscriber;

public class PwdV1Business {

    private static final String TAG = "PwdV1Business";

    public static void resetPwdV1(Context context, PwdV1Req resetReq, Handler handler) {
        PwdV1Obs.getPwdObs(context, resetReq).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // The code 400 marks a transport or parsing error, which keeps it apart from the
                // Constraint codes set in onNext.
                msg.what = 400;
                handler.handleMessage(msg);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                if (response != null) {
                    // The whole response is logged before its status is checked, so failed replies
                    // are recorded too.
                    GsonUtil.instance().logJson(TAG, response);
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        ToastUtil.showToast(context, "密码修改成功", 2000);
                    } else if(Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        //标识用户的登录状态已失效
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,response.getMsg(),1500);
                    }
                } else {
                    // A null response gives RESPONSE_NULL plus a change-failed toast.
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "密码修改失败", 2000);
                }

                handler.handleMessage(msg);
            }
        });
    }

}
