/*
 * Fetches a list of Schedule entries through ScheduelObs and turns the result into a status
 * Message for a Handler. The list itself is never attached to the message, so success tells the
 * receiver only that the call worked. Relogin or other-device statuses open the LoginErrService
 * dialog, and other failure statuses toast the server message. A null response yields
 * RESPONSE_NULL, and a transport error yields what = 400.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.Schedule;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.ScheduelObs;

import java.util.List;

import rx.Subscriber;

public class ScheduleBusiness {
    private static final String TAG = "ScheduleBusiness";

    public static void schedule(final Context context, final Handler handler) {
        ScheduelObs.getScheduel(context).subscribe(new Subscriber<CommonResp<List<Schedule>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
                // Here the handler runs before the exception is passed to NetRequestException,
                // which is the reverse of the order used in RequestQRCodeBusiness and
                // StationBusiness.
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<List<Schedule>> response) {
                Message message = Message.obtain();
                if (response != null) {
                    // The whole response is logged as JSON through GsonUtil before its status is
                    // checked.
                    GsonUtil.instance().logJson(TAG,response);
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                    }else if ((Constraint.RESPONSE_RELOGIN == response.getStatus()) || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()){
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }

                } else {
                    // A null response gets no toast or dialog, so the handler alone decides what
                    // the user sees.
                    message.what = Constraint.RESPONSE_NULL;
                }
                handler.handleMessage(message);
            }
        });
    }

}
