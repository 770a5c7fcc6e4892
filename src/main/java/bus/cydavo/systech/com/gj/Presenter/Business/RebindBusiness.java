/*
 * Changes the account's bound phone number through RebindObs. Once the server accepts it, the new
 * number is recorded in InfoSP. Result codes reach the caller's Handler in Message.what, and the
 * session-expiry and failure branches match the other request helpers.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RebindObs;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class RebindBusiness {

    private static String TAG = RebindBusiness.class.getSimpleName();

    public static void rebindTel(Context context, RebindReq body, Handler handler) {
        RebindObs.getRebindObs(context, body).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error only NetRequestException runs and the handler receives no
                // message, so a caller waiting on the handler gets no signal on this path.
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                if(response != null){
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        Map<String,String> info = new HashMap<>();
                        // The stored number is the one sent in the request; the response payload
                        // is not read. The map passed to InfoSP holds this single key.
                        info.put("phoneNumber",body.getPhoneNo());
                        InfoSP.setUserInfo(context,info);
                    }else if(Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        //标识用户的登录状态已失效
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else{
                    msg.what = Constraint.RESPONSE_NULL;
                    // A null response gives RESPONSE_NULL with a rebind-failed toast.
                    ToastUtil.showToast(context, "换绑手机号失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }
}
