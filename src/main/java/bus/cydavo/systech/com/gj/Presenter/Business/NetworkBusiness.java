/*
 * Downloads the network list, caches it through ConfigSP and reports the status to a Handler.
 * getNetworks subscribes to NetworkObs's observable. The subscriber logs the response as JSON and,
 * on success, stores or clears the cached networks; relogin statuses go to LoginErrService and
 * other failures are logged and toasted. The data itself is not put in the message, so receivers
 * read it back from ConfigSP.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.NetworkObs;

import rx.Observable;
import rx.Subscriber;

/**
 *  网点信息业务层
 */
public class NetworkBusiness {
    private static String TAG = "NetworkBusiness";

    public static void getNetworks(final Context context, NetworkReq req, final Handler handler) {
        /* 第一步获取网络请求的Observable 成功返回resp */
        Observable<CommonResp<NetworkResp>> observable = NetworkObs.getNetworkObs(context, req);
        /* 第二步获取订阅 */
        /* 调用接口解析 */
        observable.subscribe(new Subscriber<CommonResp<NetworkResp>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Here the exception helper runs before the handler hears RESPONSE_FAIL, the
                    // reverse of the feedback flow's order.
                    NetRequestException.onException(context, e, null, TAG);
                    Message message = Message.obtain();
                    message.what = Constraint.RESPONSE_FAIL;
                    handler.handleMessage(message);
                }

                @Override
                public void onNext(CommonResp<NetworkResp> resp) {
                    /* 第三步成功回调 */
                    Message message = Message.obtain();
                    if (resp != null){
                        GsonUtil.instance().logJson(TAG, resp);
                        if (resp.getStatus() == Constraint.RESPONSE_SUCCESS){
                            message.what = Constraint.RESPONSE_SUCCESS;
                            // On success getData() itself must be non-null, since its inner list
                            // is read without a check; a null or empty inner list saves null,
                            // clearing whatever was cached before.
                            if (resp.getData().getData() != null && resp.getData().getData().size() > 0){
                                Logs.d(TAG,"网点数量大于0");
                                // The whole NetworkResp is stored, not just its inner list.
                                ConfigSP.saveNetworks(context, resp.getData());
                            }else {
                                Logs.d(TAG,"网点数量小于0");
                                ConfigSP.saveNetworks(context, null);
                            }
                        }else if (Constraint.RESPONSE_RELOGIN == resp.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()){
                            message.what = Constraint.RESPONSE_FAIL;
                            LoginErrService.showDia(resp.getMsg());
                        }else {
                            Logs.e(TAG,"返回失败  错误码：" + resp.getStatus() + "  错误信息：" + resp.getMsg());
                            message.what = Constraint.RESPONSE_FAIL;
                            ToastUtil.showToast(context,resp.getMsg(),1500);
                        }
                    }else {
                        // A null response is reported as RESPONSE_NULL and leaves the cache
                        // untouched.
                        message.what = Constraint.RESPONSE_NULL;
                        ToastUtil.showToast(context,"网点数据下载失败",1500);
                    }
                    // One message reaches the handler per response, whatever branch was taken.
                    handler.handleMessage(message);
                }
            });
    }
}
