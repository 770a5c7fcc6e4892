/*
 * Requests a page of lost items through LostListObs and posts the result to the Handler. Success
 * puts the response data in a Bundle under "lostList". Relogin and other-device codes open the
 * login dialog, any other status toasts the server message, and a null response gives
 * RESPONSE_NULL. Unlike the lost-item detail call, a network error still delivers RESPONSE_FAIL to
 * the Handler.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostListResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.LostListObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class LostListBusiness {
    private static String TAG= LostListBusiness.class.getSimpleName();

    public static void getLostList(final Context context,final LostListReq body, final Handler handler){
        LostListObs.getLostListObs(context,body).subscribe(new Subscriber<CommonResp<LostListResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The exception is reported before RESPONSE_FAIL is sent, so a receiver can stop
                // its loading state knowing the error is already shown.
                NetRequestException.onException(context, e, null, TAG);

                Message message=Message.obtain();
                message.what=Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<LostListResp> response) {
                Message message=Message.obtain();
                if(response!=null) {
                    Gson gson = new Gson();
                    Logs.d(TAG, "resp:" + gson.toJson(response));
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        // Receivers read the list back with getSerializable("lostList"); every
                        // failure message carries no data.
                        bundle.putSerializable("lostList", response.getData());
                        message.setData(bundle);
                    }else if (Constraint.RESPONSE_RELOGIN != response.getStatus() && Constraint.RESPONSE_LOGIN_OTHER_DEVICE != response.getStatus()) {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }else{
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    }
                }else {
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "失物列表获取失败", 1500);
                }
                // Every onNext path, success or failure, ends here with exactly one message to the
                // handler.
                handler.handleMessage(message);
            }
        });
    }
}
