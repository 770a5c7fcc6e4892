/*
 * Asks the server to reset the face-payment setting through ResetFacePayObs and hands the result
 * to a Handler as a Message. A success status stores the returned facePay value in InfoSP as a
 * string and yields RESPONSE_SUCCESS. A non-success status toasts the server message and yields
 * RESPONSE_FAIL. A null response and a transport error both toast a fixed failure text, yielding
 * RESPONSE_NULL and RESPONSE_FAIL. Relogin statuses fall into the generic failure branch here.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ResetFacePayResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.ResetFacePayObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class ResetFacePayBusiness {
    private static String TAG = "ResetFacePayBusiness";

    public ResetFacePayBusiness() {
    }

    public static void resetFacePay(final Context context, final Handler handler) {
        ResetFacePayObs.getResetObs(context).subscribe(new Subscriber<CommonResp<ResetFacePayResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(context, "设置失败", 1500);
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                // This uses the same RESPONSE_FAIL code as a failure status from the server, so
                // the handler cannot tell a transport error from a rejected reset.
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<ResetFacePayResp> resp) {
                Message message = Message.obtain();
                if (resp != null) {
                    Gson gs = new Gson();
                    Logs.d(TAG, "resp:" + gs.toJson(resp));

                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        // Concatenating with an empty string stores the string form of the value,
                        // for example 1 is stored as "1".
                        InfoSP.setFacePayStatus(context, "" + resp.getData().getFacePay());
                        message.what = Constraint.RESPONSE_SUCCESS;
                    } else {
                        Logs.e(TAG, "重置人脸支付失败 " + resp.getMsg());
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }

                } else {
                    Logs.e(TAG, "重置人脸支付失败 response=null");
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "设置失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}
