/*
 * Fetches the home configuration through HomeObs, caches it in HomeSP and reports to the caller's
 * handler by calling handleMessage directly. On success the whole HomeResp is both stored and sent
 * under the Bundle key "home", so the caller can use it without reading preferences. A request
 * error goes through NetRequestException first and then reaches the handler as RESPONSE_FAIL.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.HomeObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class HomeBusiness {
    private static String TAG = "HomeBusiness";

    public static void homeOperation(final Context context, final Handler handler) {
        HomeObs.getHomeObs(context).subscribe(new Subscriber<CommonResp<HomeResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<HomeResp> resp) {
                Message message = Message.obtain();
                if (null != resp) {
                    // A new Gson is built for each response, used only for the debug log of the
                    // full response.
                    Gson gson = new Gson();
                    Logs.d(TAG, "resp:" + gson.toJson(resp));
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        //存储首页配置
                        HomeSP.setHomeConfig(context, resp.getData());
                        HomeSP.setServiceVersion(context, resp.getData().getVersionNo());

                        //存储强制升级标志
                        HomeSP.setForceTag(context, resp.getData().getIsForceUpdate());
                        //存储apk下载地址
                        HomeSP.setDownloadUrl(context, resp.getData().getDownloadUrl());

                        Bundle bundle = new Bundle();
                        // putSerializable takes a Serializable, so HomeResp must implement it for
                        // this line to compile.
                        bundle.putSerializable("home", resp.getData());

                        message.setData(bundle);
                        message.what = Constraint.RESPONSE_SUCCESS;
                    } else if (Constraint.RESPONSE_RELOGIN == resp.getStatus()
                            || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()) {
                        // 101 or 105 shows the login dialog, and the handler gets what 401.
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        message.what = Constraint.RESPONSE_FAIL;
                        // Other statuses toast the server's msg unchanged, with no fixed prefix.
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                } else {
                    // 400 means a null response. 401 means a request error or a status other than
                    // 0.
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "首页初始化失败", 1500);
                }
                //发送消息
                handler.handleMessage(message);
            }
        });
    }
}
