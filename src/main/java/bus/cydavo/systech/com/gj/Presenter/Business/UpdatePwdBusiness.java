/*
 * Sends a password change through the observable from UpdatePwdObs and reports the outcome to the
 * caller's Handler as a Message code. The subscriber calls handleMessage directly instead of
 * posting, so it runs on whichever thread delivers the callback. On success the stored password
 * status is set to 1.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.UpdatePwdObs;

import rx.Subscriber;

public class UpdatePwdBusiness {
    private static final String TAG = "UpdatePwdBusiness";

    public static void updatePwd(final Context context, UpdatePwdReq req, final Handler handler) {
        UpdatePwdObs.getPwdObs(context,req)
                .subscribe(new Subscriber<CommonResp<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure first reports the literal code 400, then passes the
                        // error to NetRequestException.
                        Message msg = Message.obtain();
                        msg.what = 400;
                        handler.handleMessage(msg);
                        NetRequestException.onException(context,e,null,TAG);
                    }

                    @Override
                    public void onNext(CommonResp<Object> response) {
                        // Each response sends exactly one message to the handler. The code is
                        // RESPONSE_SUCCESS on success, RESPONSE_FAIL for any other status, and
                        // RESPONSE_NULL when the response is missing.
                        Message msg = Message.obtain();
                        if (response != null){
                            GsonUtil.instance().logJson(TAG,response);
                            if (response.getStatus() == Constraint.RESPONSE_SUCCESS){
                                msg.what = Constraint.RESPONSE_SUCCESS;
                                InfoSP.setPwdStatus(context,1);
                            }else {
                                // Relogin and login-on-another-device statuses open the login
                                // dialog instead of showing a toast. Other failures show the
                                // server message for 2000 ms.
                                if (Constraint.RESPONSE_RELOGIN == response.getStatus() ||
                                        Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()){
                                    msg.what = Constraint.RESPONSE_FAIL;
                                    LoginErrService.showDia(response.getMsg());
                                }else {
                                    Logs.e(TAG,"修改密码错误 "+response.getMsg());
                                    msg.what = Constraint.RESPONSE_FAIL;
                                    ToastUtil.showToast(context,response.getMsg(), 2000);
                                }
                            }
                        }else {
                            Logs.e(TAG,"修改密码错误 response=null");
                            msg.what = Constraint.RESPONSE_NULL;
                            ToastUtil.showToast(context,"修改密码错误", 1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}
