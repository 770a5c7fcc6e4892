/*
 * Fetches ride records through RideRecordObs and delivers them to a Handler. On success the
 * response data goes into the message's Bundle under the key "record" as a Serializable, so the
 * receiver reads it with getSerializable("record") and casts it back. Relogin or other-device
 * statuses open the LoginErrService dialog, and other failure statuses toast the server message. A
 * null response toasts a fixed query-failure text. A transport error produces what = 400 with no
 * toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RideRecordResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RideRecordObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class RideRecordBusiness {
    private static String TAG = RideRecordBusiness.class.getSimpleName();

    public RideRecordBusiness() {
    }

    public static void getRideRecords(final Context context, RideRecordReq rideRecordReq, final Handler handler) {
        RideRecordObs.getRideRecordObs(context, rideRecordReq).subscribe(new Subscriber<CommonResp<RideRecordResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<RideRecordResp> resp) {
                Message message = Message.obtain();
                if (resp != null) {
                    Gson gs = new Gson();
                    Logs.d(TAG, "resp:" + gs.toJson(resp));
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        // The receiving handler must read this same key, and putSerializable needs
                        // the data object to be Serializable.
                        bundle.putSerializable("record",resp.getData());
                        message.setData(bundle);
                    } else if ((Constraint.RESPONSE_RELOGIN == resp.getStatus()) || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()){
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                } else {
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "查询失败", 1500);
                }
                // Every onNext path reaches this call once, so the handler gets one message per
                // response, and only the success case carries data.
                handler.handleMessage(message);
            }
        });
    }
}
