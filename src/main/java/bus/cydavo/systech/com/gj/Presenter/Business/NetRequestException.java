/*
 * Turns a failed network call into user feedback. With no connection it only shows a toast.
 * Otherwise it either sends NET_WORK_EXCEPTION to the given handler or, when the handler is null,
 * toasts a timeout notice, and then logs the throwable under the caller's tag.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.NetworkUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;

/**
 * *
 * 文件描述： 网络请求异常类
 * *
 */
public class NetRequestException {

    public static void onException(Context context, Throwable e, Handler handler, String tag){
        // When the device is offline nothing is logged and the handler is not notified.
        if (!NetworkUtil.isNetworkAvailable(context)){
            ToastUtil.showToast(context, "网络环境异常", 1500);
        }else {
            if (handler != null){
                Message message = Message.obtain();
                message.what = Constraint.NET_WORK_EXCEPTION;
                handler.handleMessage(message);
            }else {
                ToastUtil.showToast(context, "网络连接超时，请重试", 1500);
            }
            Logs.e(tag, tag + "->onError " + e.toString());
        }
    }

}
