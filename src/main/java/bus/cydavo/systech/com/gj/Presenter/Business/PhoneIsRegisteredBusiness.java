/*
 * Checks whether a phone number is already registered and reports to a Handler. isRegisteredTel
 * subscribes to PhoneIsRegisteredObs's observable and sends one message per outcome. That is
 * RESPONSE_SUCCESS with the flag in a Bundle, RESPONSE_FAIL for relogin and other failures,
 * RESPONSE_NULL for a null response, and 400 for errors.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.PhoneIsRegisteredObs;

import rx.Observable;
import rx.Subscriber;

/**
 * *
 * 文件描述： 手机是否注册
 * *
 */
public class PhoneIsRegisteredBusiness {
    private static String TAG = PhoneIsRegisteredBusiness.class.getSimpleName();

    /**
     *  换绑手机号是否注册 可以判断是否换绑 如果未注册可以换绑
     */
    public static void isRegisteredTel(final Context context, IsRegisteredReq req, final Handler handler) {
        /* 第一步获取网络请求的Observable 成功返回resp */
        Observable<CommonResp<IsRegisteredResp>> observable =
                PhoneIsRegisteredObs.getIsRegisteredObs(context, req);
        /* 第二步获订阅 */
        /* 调用接口解析 */
        observable.subscribe(new Subscriber<CommonResp<IsRegisteredResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               /* 第三步失败调用 */
                NetRequestException.onException(context, e,null , TAG);
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<IsRegisteredResp> resp) {
                /* 第三步成功回调 */
                Message message = Message.obtain();
                if (resp != null){
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS){
                        message.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        // getData() must be non-null on success; the receiver reads the result
                        // with getBoolean("isRegister"), where true means the number is
                        // registered.
                        bundle.putBoolean("isRegister", resp.getData().isRegister());
                        message.setData(bundle);
                    }else if (Constraint.RESPONSE_RELOGIN == resp.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()){
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    }else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,resp.getMsg(), 1500);
                    }
                }else {
                    // A null response reports RESPONSE_NULL and shows a toast, unlike the QR code
                    // flow, which stays silent.
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context,"换绑手机号失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }

}
