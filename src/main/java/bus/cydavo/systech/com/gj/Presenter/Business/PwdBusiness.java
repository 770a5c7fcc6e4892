/*
 * Submits a password reset through PwdObs and reports the result to the caller's Handler as a
 * status code in Message.what. It has no session-expiry branch, so every non-success status is
 * logged and its server message shown as a two-second toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.PwdObs;

import rx.Subscriber;

public class PwdBusiness {

    private static String TAG = "PwdBusiness";

    public static void resetPwd(Context context, PwdReq resetReq, Handler handler) {
        PwdObs.getPwdObs(context,resetReq).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message msg = Message.obtain();
                // Transport failures report 400 to the handler first, then pass the throwable to
                // NetRequestException.
                msg.what = 400;
                handler.handleMessage(msg);
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message msg = Message.obtain();
                if(response != null){
                    if(response.getStatus() == Constraint.RESPONSE_SUCCESS){
                        msg.what = Constraint.RESPONSE_SUCCESS;
                    }else{
                        Logs.e(TAG,"重置密码错误 "+response.getMsg());
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,response.getMsg(),2000);
                    }
                }else{
                    // A null response becomes RESPONSE_NULL with a generic reset-failed toast, so
                    // the user always sees some feedback.
                    Logs.e(TAG,"重置密码错误 response=null");
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context,"重置密码错误",1500);
                }

                handler.handleMessage(msg);
            }
        });
    }

}
