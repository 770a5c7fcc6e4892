/*
 * Sends an account cancellation request and, on success, resets locally stored state to a guest
 * profile before signalling the Handler. The reset writes to the code, setting, info and wallet
 * preferences. The RESPONSE_SUCCESS message is delivered only after every one of those writes, so
 * handler code already sees the guest state. Relogin or other-device codes yield RESPONSE_FAIL
 * with the login-error dialog. Other statuses yield RESPONSE_FAIL with a toast, and a null body
 * yields RESPONSE_NULL with a toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.CancellationObs;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class CancellationBusiness {

    private static String TAG = CancellationBusiness.class.getSimpleName();

    public static void cancel(final Context context, final CancellationReq body, final Handler handler) {
        CancellationObs.getCancelObs(context, body).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors go only to the shared exception handler; the Handler gets no
                // message.
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<Object> resp) {
                Message msg = Message.obtain();
                if (resp != null) {
                    Gson gson = new Gson();
                    Logs.d(TAG, "resp:" + gson.toJson(resp));
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        // The phone number is read from InfoSP here, before the user-info map
                        // below is overwritten with guest values, and its available count is set
                        // to 0.
                        CodeSP.setAvailableNum(context, InfoSP.getTel(context), 0);
                        // The start page stored for the phone number in the request is reset to
                        // the home tab.
                        SettingSP.setPage(context, body.getPhoneNo(), Constraint.TAB_HOME);
                        // Clearing the token and the login flag marks the session as ended.
                        InfoSP.setToken(context, null);
                        InfoSP.setLoginState(context, false);
                        // Guest profile: phone number and nickname become "游客"; header picture, id
                        // card and real name become null; the isFirst and facePay flags become
                        // "0".
                        Map<String, String> map = new HashMap<>();
                        map.put("phoneNumber", "游客");
                        map.put("nikeName", "游客");
                        map.put("headerPic", null);
                        map.put("isFirst", "0");
                        map.put("idCard", null);
                        map.put("realName", null);
                        map.put("facePay", "0");
                        InfoSP.setUserInfo(context, map);
                        InfoSP.setHeaderURL(context, null);
                        InfoSP.setFaceUpdateTime(context, "");
                        InfoSP.setCertState(context, false, "游客");
                        InfoSP.setUserStatus(context, "0");
                        InfoSP.setPwdStatus(context, 0);
                        // The wallet balance, card recharge amount and QR consumption are all
                        // reset to the string "0".
                        WalletSP.setBalance(context, "0");
                        WalletSP.setCardRechargeAmount(context, "0");
                        WalletSP.setQRConsume(context, "0");
                    } else if(resp.getStatus() == Constraint.RESPONSE_RELOGIN||resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE){
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                } else {
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "账号注销失败", 1500);
                }
                // Runs synchronously, after all the preference writes above.
                handler.handleMessage(msg);

            }
        });
    }
}
