/*
 * Queries the outcome of a recharge for the given RSuccessReq and passes the result to the
 * caller's Handler. On success the response data travels in the Message's bundle under "info". On
 * session expiry the relogin dialog opens, and other failures toast the server message; in those
 * cases the bundle stays empty.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RSuccessResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RSuccessObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class RSuccessBusiness {

    /**
     * The log tag is a fixed string that differs from the class name, so log lines appear under
     * that string.
     */
    private static String TAG = "RechargeSuccessBusiness";

    public static void rechargeSuccess(Context context, Handler handler, RSuccessReq successReq) {
        RSuccessObs.getRSuccessObs(context,successReq).subscribe(new Subscriber<CommonResp<RSuccessResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors report only RESPONSE_FAIL to the handler and are not passed to
                // NetRequestException, so this request gets no generic error handling.
                Message msg = Message.obtain();
                msg.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(msg);
            }

            @Override
            public void onNext(CommonResp<RSuccessResp> response) {
                Message msg = Message.obtain();
                if(response != null){
                    if(response.getStatus() == Constraint.RESPONSE_SUCCESS){
                        Gson gson = new Gson();
                        Logs.d(TAG,"resp:"+gson.toJson(response));
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        Bundle data = new Bundle();
                        // putSerializable needs RSuccessResp to be Serializable. The receiver
                        // reads it back with getSerializable("info") and a cast to that type.
                        data.putSerializable("info",response.getData());
                        msg.setData(data);
                    } else if(Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        //标识用户的登录状态已失效
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,response.getMsg(),1500);
                    }
                }else{
                    // A null response gives RESPONSE_NULL with no toast, so the handler alone
                    // decides what the user sees.
                    msg.what = Constraint.RESPONSE_NULL;
                }

                handler.handleMessage(msg);
            }
        });
    }

}
