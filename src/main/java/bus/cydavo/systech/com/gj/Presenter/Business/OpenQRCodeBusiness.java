/*
 * Requests opening of the ride QR code and reports the result to a Handler. openQRCode subscribes
 * to OpenQRCodeObs's observable. On success it records the opened state in InfoSP, and for status
 * 304 it forwards the card opening fee. Relogin statuses go to LoginErrService and other failures
 * are toasted. Errors send RESPONSE_FAIL and then hand the throwable to NetRequestException.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.OpenQRCodeResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.OpenQRCodeObs;

import rx.Observable;
import rx.Subscriber;

/**
 * 乘车码开通业务层
 * */
public class OpenQRCodeBusiness {
    private static String TAG = "OpenQRCodeBusiness";

    public static void openQRCode(final Context context, OpenQRCodeReq req, final Handler handler){
        /* 第一步获取网络请求的Observable 成功返回resp */
        Observable<CommonResp<OpenQRCodeResp>> observable = OpenQRCodeObs.getOpenQRCodeObs(context, req);
        /* 第二步获订阅 */
        /* 调用接口解析 */
        observable.subscribe(new Subscriber<CommonResp<OpenQRCodeResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                /* 第三步失败调用 */
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
                // Because the handler argument is null, the helper shows a toast when online
                // instead of sending NET_WORK_EXCEPTION, so the caller only ever gets
                // RESPONSE_FAIL on errors.
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<OpenQRCodeResp> resp) {
                /* 第三步成功回调 */
                Message message = Message.obtain();
                if (resp != null){
                    Logs.d(TAG,"状态码:" + resp.getStatus());
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS){
                        message.what = Constraint.RESPONSE_SUCCESS;
                        /* 保存乘车码开通成功状态 */
                        InfoSP.setOpenQRState(context, "1");
                    }else if (Constraint.RESPONSE_RELOGIN == resp.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()){
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    }else if (304 == resp.getStatus()){
                        message.what = 304;
                        Bundle bundle = new Bundle();
                        bundle.putInt("amount", resp.getData().getCardOpenFee());
                        message.setData(bundle);
                    }else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,resp.getMsg(),1500);
                    }
                }else {
                    // A null response reports RESPONSE_NULL with no toast and leaves the stored
                    // state unchanged.
                    message.what = Constraint.RESPONSE_NULL;
                }
                handler.handleMessage(message);
            }
        });
    }
}
