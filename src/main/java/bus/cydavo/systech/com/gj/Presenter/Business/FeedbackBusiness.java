/*
 * Submits feedback through FeedbackObs and turns each reply into one handler message whose what is
 * a Constraint code. Text for the user is shown here, by toast or by LoginErrService's dialog, so
 * the handler only needs the code. Transport errors go to NetRequestException together with the
 * handler.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FeedbackResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.FeedbackObs;

import rx.Subscriber;

/**
 * Submits feedback; the handler gets what 0 on success, 401 on a refused one, 400 on no reply.
 */
public class FeedbackBusiness {
    private static final String TAG = FeedbackBusiness.class.getSimpleName();

    public static void feedback(final Context context, FeedbackReq req, final Handler handler) {
        FeedbackObs.getFeedbackObs(context, req).subscribe(new Subscriber<CommonResp<FeedbackResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, handler, TAG);
            }

            @Override
            public void onNext(CommonResp<FeedbackResp> resp) {
                // handleMessage is called directly below, so it runs on the thread that delivers
                // onNext.
                Message msg = Message.obtain();
                if (resp != null) {
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                    } else if (Constraint.RESPONSE_RELOGIN == resp.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()) {
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                } else {
                    // RESPONSE_NULL keeps a missing body apart from a refusal by the server.
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "反馈提交失败", 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }
}
