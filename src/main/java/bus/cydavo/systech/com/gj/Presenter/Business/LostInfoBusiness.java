/*
 * Requests the details of one lost item through LostInfoObs and reports the result to the Handler.
 * On success the response data is placed in a Bundle under "lostInfo" with RESPONSE_SUCCESS.
 * Relogin and other-device statuses open the login dialog, other failures toast the server
 * message, and a null response gives RESPONSE_NULL. On a network error only the exception handler
 * runs and no message reaches the Handler.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.LostInfoObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class LostInfoBusiness {
    private static String TAG= LostInfoBusiness.class.getSimpleName();

    public static void getLostInfo(final Context context, final LostInfoReq body, final Handler handler){
        LostInfoObs.getLostInfoObs(context,body).subscribe(new Subscriber<CommonResp<LostInfoResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<LostInfoResp> response) {
                Message message=Message.obtain();
                if(response!=null) {
                    Gson gson = new Gson();
                    // The whole response is serialised with Gson into the debug log before the
                    // status is checked.
                    Logs.d("LostInfoBusiness", "resp:" + gson.toJson(response));
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        // putSerializable compiles here because LostInfoResp is Serializable;
                        // receivers read it back with getSerializable("lostInfo").
                        bundle.putSerializable("lostInfo", response.getData());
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
                    ToastUtil.showToast(context, "信息获取失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}
