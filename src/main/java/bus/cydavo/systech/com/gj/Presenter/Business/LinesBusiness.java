/*
 * Downloads the line list through LinesObs, saves it with ConfigSP and reports to the caller's
 * handler by calling handleMessage directly on the callback's thread. A request error runs
 * NetRequestException before sending RESPONSE_FAIL. The success message carries no data, so the
 * lines reach the caller only through what ConfigSP stored.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.LinesObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class LinesBusiness {
    private static String TAG = LinesBusiness.class.getSimpleName();

    public static void downloadLines(final Context context, LinesReq linesReq, final Handler handler) {
        LinesObs.getLinesObs(context, linesReq).subscribe(new Subscriber<CommonResp<LinesResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = Constraint.RESPONSE_FAIL;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<LinesResp> linesRespCommonResp) {
                Message message = Message.obtain();
                if (null != linesRespCommonResp) {
                    Gson gson = new Gson();
                    Logs.d(TAG, "resp:" + gson.toJson(linesRespCommonResp));
                    // A success status is assumed to carry data, since getData() is read on this
                    // branch without a null check.
                    if (linesRespCommonResp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                        // A total of 0 or less passes null to ConfigSP instead of the response.
                        // For example, total 0 saves null, while total 12 saves the LinesResp
                        // itself.
                        if (linesRespCommonResp.getData().getTotal() > 0) {
                            ConfigSP.saveLines(context, linesRespCommonResp.getData());
                        } else {
                            ConfigSP.saveLines(context, null);
                        }
                    } else if (Constraint.RESPONSE_RELOGIN == linesRespCommonResp.getStatus()
                            || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == linesRespCommonResp.getStatus()) {
                        // 101 or 105 shows the login error dialog, and the handler gets what 401
                        // with nothing saved.
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(linesRespCommonResp.getMsg());
                    } else {
                        message.what = Constraint.RESPONSE_FAIL;
                        // Other statuses toast the server's msg unchanged and save nothing.
                        ToastUtil.showToast(context, linesRespCommonResp.getMsg(), 1500);
                    }
                } else {
                    // 400 marks a null response; 401 marks a request error or a status other than
                    // 0.
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "线路文件下载失败", 1500);
                }
                //发送消息
                handler.handleMessage(message);
            }
        });
    }


}
