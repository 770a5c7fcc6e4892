/*
 * Sends a profile edit through ModifyObs and, on success, mirrors the edited value from the
 * request into InfoSP so local user info matches the server. Only one field is stored per call:
 * the head image URL if present, otherwise the nickname. Relogin codes open the login dialog,
 * other failures toast the message, and a null response gives RESPONSE_NULL. On a network error
 * only the exception handler runs and the Handler gets no message.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.ModifyObs;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ModifyBusiness {
    private static String TAG = ModifyBusiness.class.getSimpleName();
    public static void modifyProfile(final Context context,final ModifyInfoReq body,final Handler handler){
        ModifyObs.getModifyObs(context,body).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message message=Message.obtain();
                if(response!=null){
                    if(response.getStatus()==Constraint.RESPONSE_SUCCESS){
                        message.what=Constraint.RESPONSE_SUCCESS;
                        // The values come from the request body, not the response, since the
                        // response data is untyped.
                        Map<String,String> map=new HashMap<>();
                        // The head URL takes precedence: a request carrying both a URL and a
                        // nickname only updates "headerPic" locally. If both are empty, nothing is
                        // written although success is still reported.
                        if(!StringUtil.isNullEmpty(body.getUserHeadUrl())){
                            map.put("headerPic",body.getUserHeadUrl());
                            InfoSP.setUserInfo(context,map);
                        }else if(!StringUtil.isNullEmpty(body.getUserNickName())){
                            // "nikeName" is the same key LoginBusiness fills at login, so this
                            // overwrites the stored nickname.
                            map.put("nikeName",body.getUserNickName());
                            InfoSP.setUserInfo(context,map);
                        }
                    }else if (Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    }else {
                        message.what=Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else {
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "修改失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}
