/*
 * Posts a face-enrolment request through FaceObs and reports the result by calling handleMessage
 * on the given handler directly, so it runs on whichever thread delivers the subscriber's events.
 * Failure messages come from fail, which sets the what code and the text; on success InfoSP's
 * face-pay status is stored as "1" before the empty message is sent.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.FaceObs;

import rx.Subscriber;

/**
 * Sends the face photo for face-pay enrolment. The handler always gets a message (it closes the
 * loading dialog): what 0 on success (face pay is then marked on), else 400/401/404 with "reason".
 */
public class FaceBusiness {
    private static final String TAG = FaceBusiness.class.getSimpleName();

    public static void faceRecognize(final Context context, FaceReq req, final Handler handler) {
        FaceObs.getFaceObs(context, req).subscribe(new Subscriber<CommonResp<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // NetRequestException gets no handler here, so the handler is notified only by
                // this method's own 404 message.
                NetRequestException.onException(context, e, null, TAG);
                handler.handleMessage(fail(404, "网络环境异常"));
            }

            @Override
            public void onNext(CommonResp<String> resp) {
                if (resp == null) {
                    handler.handleMessage(fail(400, "接口返回异常"));
                    return;
                }
                GsonUtil.instance().logJson(TAG, resp);
                if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                    InfoSP.setFacePayStatus(context, "1");
                    handler.handleMessage(Message.obtain());
                } else {
                    // Session errors show the re-login dialog and still send 401, so the caller
                    // hears back in this branch too.
                    if (Constraint.RESPONSE_RELOGIN == resp.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()) {
                        LoginErrService.showDia(resp.getMsg());
                    }
                    handler.handleMessage(fail(401, resp.getMsg()));
                }
            }
        });
    }

    /**
     * The what field carries the code, so the text has to go in the data bundle under "reason".
     */
    private static Message fail(int what, String reason) {
        Message msg = Message.obtain();
        msg.what = what;
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        msg.setData(bundle);
        return msg;
    }
}
