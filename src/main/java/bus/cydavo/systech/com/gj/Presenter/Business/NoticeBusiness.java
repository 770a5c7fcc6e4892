/*
 * Fetches the current notice and delivers it two ways. The data goes to the attached NoticeView
 * through mView.onSuccess, and a status code goes to the Handler passed to notice. The view must
 * be attached first with attach, which stores it through BasePresenter; otherwise a successful
 * response only produces the status message. cancel does nothing, so it does not stop a request in
 * flight.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NoticeResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.NoticeObs;
import bus.cydavo.systech.com.gj.View.iView.NoticeView;

import rx.Observable;
import rx.Subscriber;

/**
 *
 * 公告业务层
 */

public class NoticeBusiness extends BasePresenter<NoticeView>{
    private static final String TAG = "NoticeBusiness";

    @Override
    public void attach(NoticeView mView) {
        super.attach(mView);
    }

    @Override
    public void cancel() {

    }

    public void notice(final Context context, final Handler handler){
        /* 第一步获取网络请求的Observable 成功返回resp */
        Observable<CommonResp<NoticeResp>> getNoticeObs = NoticeObs.getNoticeObs(context);
        /* 第二步获订阅 */
        /* 调用接口解析 */
        getNoticeObs.subscribe(new Subscriber<CommonResp<NoticeResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                /* 第三步失败调用 */
                Message message = Message.obtain();
                // The caller's handler gets one 400 per failure; the exception helper below is
                // given a handler that ignores its messages.
                message.what = 400;
                handler.handleMessage(message);
                // Passing a non-null handler makes NetRequestException skip its timeout toast, so
                // on this path only the offline toast can appear. The main-looper binding has no
                // effect because handleMessage is invoked directly.
                NetRequestException.onException(context, e, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                    }
                }, TAG);
            }

            @Override
            public void onNext(CommonResp<NoticeResp> resp) {
                /* 第三步成功回调 */
                Message message = Message.obtain();
                if (resp != null){
                    // The full response is logged as JSON before any status check.
                    GsonUtil.instance().logJson(TAG, resp);
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS){
                        message.what = Constraint.RESPONSE_SUCCESS;
                        // With no view attached, success still reports RESPONSE_SUCCESS but the
                        // notice data is dropped.
                        if (mView != null) {
                            mView.onSuccess(resp.getData());
                        }
                    }else if (Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus() || Constraint.RESPONSE_RELOGIN == resp.getStatus()){
                         message.what = Constraint.RESPONSE_FAIL;
                         LoginErrService.showDia(resp.getMsg());
                    }else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,resp.getMsg(), 2000);
                    }
                }else {
                    // A null response reports RESPONSE_NULL without a toast.
                    message.what = Constraint.RESPONSE_NULL;
                }
                handler.handleMessage(message);
            }
        });
    }

}
