/*
 * Wraps the file at path as a multipart image/jpeg part, sends it through UploadImageObs and turns
 * the reply into one handler message whose what is a Constraint code. Text for the user is shown
 * here, by toast or by LoginErrService's dialog, so the handler only reads codes and, on success,
 * the bundle. Transport errors go to NetRequestException with the handler. handleMessage is called
 * directly, so it runs on the thread that delivers onNext.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.UploadResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.UploadImageObs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Uploads a local JPEG (multipart part "file") to file/upload. On success the handler gets what 0
 * with "fileUrl" and the local "path", so callers can match replies to pictures; else 401/400/404.
 * isHead only picks the failure toast (avatar or other picture).
 */
public class HttpBusiness {
    private static final String TAG = HttpBusiness.class.getSimpleName();

    public static void uploadImage(final Context context, final String path, final Handler handler, final boolean isHead) {
        File file = new File(path);
        // The part's filename is the file's own name, so /sdcard/a/p1.jpg is sent as p1.jpg; the
        // media type is image/jpeg whatever the file holds.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // Chosen once, so both failure toasts below begin with the same avatar-or-picture text.
        final String failText = isHead ? "修改头像失败" : "图片上传失败";
        UploadImageObs.getUploadObs(context, part).subscribe(new Subscriber<CommonResp<UploadResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetRequestException.onException(context, e, handler, TAG);
            }

            @Override
            public void onNext(CommonResp<UploadResp> response) {
                Message msg = Message.obtain();
                if (response != null) {
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        Bundle bundle = new Bundle();
                        bundle.putString("fileUrl", response.getData().getFileUrl());
                        // path is the method's own argument captured by the subscriber, not a
                        // value from the server.
                        bundle.putString("path", path);
                        msg.setData(bundle);
                    } else if (Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        // The server's message follows the fixed text after two spaces, e.g.
                        // "图片上传失败  " then the message.
                        ToastUtil.showToast(context, failText + "  " + response.getMsg(), 1500);
                    }
                } else {
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, failText, 1500);
                }
                handler.handleMessage(msg);
            }
        });
    }
}
