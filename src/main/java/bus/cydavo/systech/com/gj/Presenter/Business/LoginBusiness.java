/*
 * Logs a user in through LoginObs and, on success, copies the returned profile into local storage
 * before telling the Handler. InfoSP receives a user-info map plus the certification state, user
 * status, face update time, token, login flag and password status. WalletSP receives the balance
 * ahead of any wallet request. Any non-success status only shows the server message as a toast;
 * relogin codes are not separated here. A null response gives RESPONSE_NULL, and a network error
 * gives RESPONSE_FAIL after the exception is handled.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LoginResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.LoginObs;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class LoginBusiness {
    private static String TAG="LoginBusiness";
    public static void login(final Context context,final LoginBodyReq body,final Handler handler) {
        LoginObs.getLoginObs(context, body).subscribe(new Subscriber<CommonResp<LoginResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                NetRequestException.onException(context, e, null, TAG);

                // The exception handler runs first, then the caller gets RESPONSE_FAIL, so the
                // handler can rely on the error already being reported.
                Message message=Message.obtain();
                message.what=Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);

            }

            @Override
            public void onNext(CommonResp<LoginResp> response) {
                Message message=Message.obtain();
                if(response!=null) {
                    Logs.d(TAG, "resp:" + response.getStatus() + "," + response.getMsg());
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what=Constraint.RESPONSE_SUCCESS;
                        Logs.d("LoginBusiness", response.getData().toString());
                        // The keys must match those read back elsewhere; "nikeName" and
                        // "headerPic" are also written by ModifyBusiness, so renaming one here
                        // splits the stored values.
                        Map<String,String> map=new HashMap<>();
                        map.put("token",response.getData().getToken());
                        map.put("phoneNumber",response.getData().getUserPhoneNo());
                        map.put("nikeName",response.getData().getUserNickname());
                        map.put("balance",response.getData().getBalance()+"");
                        map.put("isFirst",response.getData().getFirstLogin());
                        map.put("headerPic",response.getData().getUserHeadUrl());
                        map.put("facePay",response.getData().getFacePay()+"");
                        map.put("openQR",response.getData().getIsOpenQrCode());
                        // Only the exact string "1" counts as real-name verified, and idInfo is
                        // added to the map only in that case.
                        if("1".equals(response.getData().getIsRealName())){
                            InfoSP.setCertState(context, true,response.getData().getUserPhoneNo());
                            map.put("idInfo",response.getData().getIdInfo());
                        }else{
                            InfoSP.setCertState(context, false,response.getData().getUserPhoneNo());
                        }
                        InfoSP.setUserInfo(context,map);
                        InfoSP.setUserStatus(context,response.getData().getUserStatus());
                        InfoSP.setFaceUpdateTime(context,response.getData().getFaceUpdateTime());
                        // The token goes both into the user-info map and through setToken. The log
                        // records only whether a token was stored, never its value.
                        InfoSP.setToken(context,response.getData().getToken());
                        Logs.d(TAG,"token saved:"+(InfoSP.getToken(context)!=null));
                        InfoSP.setLoginState(context, true);
                        InfoSP.setPwdStatus(context,response.getData().getPassword());
                       // If storing the balance throws, the wallet balance falls back to "0"
                       // instead of aborting the login; the user info is already saved by this
                       // point.
                       try {
                           //将钱包余额提前存入 SharedPreference
                           WalletSP.setBalance(context, response.getData().getBalance() + "");
                       }catch (Exception e){
                           WalletSP.setBalance(context, 0 + "");
                           Log.e(TAG,"setBalance:"+e.toString());
                       }
                    } else {
                        message.what=Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else {
                    message.what=Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "登录失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}
