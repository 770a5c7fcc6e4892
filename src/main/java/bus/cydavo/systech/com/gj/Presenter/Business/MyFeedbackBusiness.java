/*
 * Fetches the user's feedback list and reports the outcome to a caller-supplied Handler.
 * getFeedbacks subscribes to the observable from MyFeedbackObs, and the subscriber turns each
 * response or error into one Message whose what field carries the status. A successful, non-empty
 * list travels in the message's Bundle under "feedbacks". Relogin-type statuses go to
 * LoginErrService and other failures are toasted. On errors the handler is told first, and then
 * the throwable goes to NetRequestException.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.MyFeedbackObs;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 *  反馈业务层
 */
public class MyFeedbackBusiness {
    private static final String TAG = "MyFeedbackBusiness";

    /**
     * 获取我的反馈
     */
    public static void getFeedbacks(final Context context, MyFeedbackReq req, final Handler handler) {
        /* 第一步获取网络请求的Observable 成功返回resp */
        Observable<CommonResp<List<MyFeedbackResp>>> observable =
                MyFeedbackObs.getFeedbackObs(context, req);
        /* 第二步获订阅 */
        /* 调用接口解析 */
        observable.subscribe(new Subscriber<CommonResp<List<MyFeedbackResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                /* 第三步失败调用 */
                Message message = Message.obtain();
                // Failure uses the literal 400 here, not Constraint.RESPONSE_FAIL, so the caller
                // must test for 400 on this path.
                message.what = 400;
                // handleMessage is called directly, so it runs on whichever thread delivers the
                // callback instead of being queued on the handler's looper.
                handler.handleMessage(message);
                // A null handler makes NetRequestException show a toast instead of sending a
                // second message.
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<List<MyFeedbackResp>> resp) {
                /* 第三步成功回调 */
                Message message = Message.obtain();
                if (resp != null){
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS){
                        message.what = Constraint.RESPONSE_SUCCESS;
                        // A null or empty list still yields RESPONSE_SUCCESS but with no Bundle,
                        // so the receiver cannot rely on the "feedbacks" key being present.
                        if (resp.getData() != null && resp.getData().size() > 0){
                            Logs.d(TAG,"反馈数量大于0");
                            Bundle bundle = new Bundle();
                            // The list must be Serializable for putSerializable; a list
                            // implementation that is not would make this cast throw.
                            bundle.putSerializable("feedbacks", (Serializable) resp.getData());
                            message.setData(bundle);
                        }else {
                            Logs.d(TAG,"反馈数量小于0");
                        }
                    }else if (Constraint.RESPONSE_RELOGIN == resp.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()){
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    }else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,resp.getMsg(),1500);
                    }
                }else {
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context,"获取失败",2000);
                }
                handler.handleMessage(message);
            }
        });
    }
}
