/*
 * Requests a refund through RefundObs, which needs only the context, and reports a status code to
 * the caller's Handler. Success, session expiry, other server failures and a null reply each map
 * to their own path: a plain success code, the relogin dialog, a toast with the server message, or
 * a fixed refund-failed toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RefundObs;
import bus.cydavo.systech.com.gj.Presenter.Service.RefundService;

import com.google.gson.Gson;

import rx.Subscriber;

public class RefundBusiness {

    /**
     * The tag comes from RefundService's simple name, so log lines appear under that class rather
     * than this one.
     */
    private static String TAG = RefundService.class.getSimpleName();

    public static void refund(Context context,Handler handler) {
        RefundObs.refund(context).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Here the exception is reported before the handler is told RESPONSE_FAIL, the
                // reverse of the order in most sibling helpers.
                NetRequestException.onException(context,e,null,TAG);
                Message msg = Message.obtain();
                msg.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                if(response != null){
                    Gson gson = new Gson();
                    // The full response is serialized to the debug log before its status is
                    // checked.
                    Logs.d(TAG,"resp:"+gson.toJson(response));
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                    }else if(Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        //标识用户的登录状态已失效
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else{
                    // A null response gives RESPONSE_NULL with a refund-failed toast.
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "退款失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }
}
