/*
 * Requests feedback details through FeedbackInfoObs and reports the result by calling the given
 * handler's handleMessage directly. The handler therefore runs on whatever thread delivers the
 * callback, not through its message queue. A request error sends what 400 to the handler first and
 * then passes the error to NetRequestException. A null response sends RESPONSE_NULL and shows a
 * toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FeedbackInfoResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.FeedbackInfoObs;

import rx.Subscriber;

public class FeedbackInfoBusiness {
    private static final String TAG = "FeedbackInfoBusiness";

    /**
     * 处理反馈详情接口返回结果
     * @param context
     * @param feedbackInfoReq
     * @param handler
     */
    public static void getFeedbackInfo(final Context context, FeedbackInfoReq feedbackInfoReq, final Handler handler) {
        FeedbackInfoObs.getObs(context, feedbackInfoReq).subscribe(new Subscriber<CommonResp<FeedbackInfoResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<FeedbackInfoResp> resp) {
                Message message = Message.obtain();
                // A non-null response is not inspected: what keeps the 0 that Message.obtain gives
                // it, whatever the status, and no data is attached.
                if (resp == null) {
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "获取反馈详情失败", 2000);
                }

                handler.handleMessage(message);
            }
        });
    }
}
