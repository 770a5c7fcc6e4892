/*
 * Uploads the file at a local path through FileObs and turns the server reply into a message for
 * the caller's handler, calling handleMessage directly on the callback's thread. A success message
 * carries the returned file address under the Bundle key "url". The two login statuses hand off to
 * LoginErrService, and other failures show a toast. onNext and onError each call the handler once,
 * while onCompleted does nothing.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FileResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.FileObs;

import rx.Subscriber;

public class FileBusiness {
    private static String TAG = FileBusiness.class.getSimpleName();

    public static void uploadFile(Context context, String path, final Handler handler) {
        FileObs.getFileObs(context, path).subscribe(new Subscriber<CommonResp<FileResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a request error the shared exception handling runs and the handler gets 400.
                NetRequestException.onException(context, e, null, TAG);
                Message message = Message.obtain();
                message.what = 400;
                handler.handleMessage(message);
            }

            @Override
            public void onNext(CommonResp<FileResp> fileRespCommonResp) {
                Message message = Message.obtain();
                // The status is compared with RESPONSE_SUCCESS first and then with the two login
                // statuses. Any other value, such as a server error code, falls to the toast
                // branch with RESPONSE_FAIL.
                if (null != fileRespCommonResp) {
                    if (fileRespCommonResp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        message.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        // A success status is assumed to carry data, since getData() is
                        // dereferenced here without a null check.
                        bundle.putString("url", fileRespCommonResp.getData().getFileUrl());
                        message.setData(bundle);
                    } else if (Constraint.RESPONSE_RELOGIN == fileRespCommonResp.getStatus()
                            || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == fileRespCommonResp.getStatus()) {
                        // Status 101 or 105 opens the login error dialog and reports 401.
                        message.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(fileRespCommonResp.getMsg());
                    } else {
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, "文件上传失败  " + fileRespCommonResp.getMsg(), 1500);
                    }
                } else {
                    // 400 marks a null response or a request error; 401 above marks any other non-zero server status.
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "文件上传失败  请重试", 1500);
                }
                //发送消息
                handler.handleMessage(message);
            }
        });
    }

}
