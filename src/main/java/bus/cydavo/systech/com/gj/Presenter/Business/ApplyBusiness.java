/*
 * Sends an apply request and reports the outcome to a Handler as a Message. The Message's what
 * field is RESPONSE_SUCCESS, RESPONSE_FAIL or RESPONSE_NULL. On success the order number travels
 * in the Bundle. On failure the text is shown as a toast or in the login-error dialog. The class
 * is static and keeps no view state.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.ApplyObs;

import rx.Subscriber;

public class ApplyBusiness {

    private static String TAG = ApplyBusiness.class.getSimpleName();

    public static void apply(final Context context, ApplyReq body, final Handler handler) {
        ApplyObs.getApplyObs(context, body).subscribe(new Subscriber<CommonResp<ApplyResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error the handler is not called at all, so callers cannot count
                // on always getting a message.
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<ApplyResp> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        // Expects getData() to be non-null whenever the status is success; the
                        // item id is stored under the key "orderNO".
                        bundle.putString("orderNO", resp.getData().getItemId());
                        msg.setData(bundle);
                    } else if(resp.getStatus() == Constraint.RESPONSE_RELOGIN||resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE){
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                } else {
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "申请失败", 1500);
                }
                // handleMessage is called directly rather than posted, so the handler's code runs
                // synchronously on whatever thread delivers onNext.
                handler.handleMessage(msg);

            }
        });
    }
}
