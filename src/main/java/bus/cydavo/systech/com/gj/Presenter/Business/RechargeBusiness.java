/*
 * Creates a recharge order through RechargeObs and hands the result to the caller's Handler. On
 * success the server's string payload goes into the message bundle under "appid" for the handler
 * to read. Session expiry opens the relogin dialog, and other failures toast the server message or
 * a fixed failure text.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RechargeObs;

import rx.Subscriber;

public class RechargeBusiness {

    private static String TAG = RechargeBusiness.class.getSimpleName();

    public static void recharge(Context context, RechargeReq rechargeReq,Handler handler) {
        RechargeObs.getRechargeObs(context,rechargeReq).subscribe(new Subscriber<CommonResp<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // Errors report RESPONSE_FAIL, not the 400 used by some sibling helpers, and then
                // pass the throwable to NetRequestException.
                msg.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(msg);
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<String> response) {
                Message msg = Message.obtain();
                if(response != null){
                    if(response.getStatus() == Constraint.RESPONSE_SUCCESS){
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        Bundle data = new Bundle();
                        // Bundle.putString accepts null, so a success reply without data still
                        // arrives with an "appid" key whose value is null.
                        data.putString("appid",response.getData());
                        msg.setData(data);
                    } else if(Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        //标识用户的登录状态已失效
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else{
                    msg.what = Constraint.RESPONSE_NULL;
                    // A null response gives RESPONSE_NULL with a recharge-failed toast.
                    ToastUtil.showToast(context, "充值失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }

}
