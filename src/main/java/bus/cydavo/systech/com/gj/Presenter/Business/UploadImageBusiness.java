/*
 * Uploads one multipart image part through UploadImageObs and hands the outcome to a Handler. A
 * successful response stores the returned file URL as the user's headerPic in InfoSP. It also puts
 * the URL in the message bundle under fileUrl, so the caller gets it without rereading
 * preferences. Transport errors go only to NetRequestException, and the handler receives no
 * message on that path.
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
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.UploadImageObs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class UploadImageBusiness {
    private static String TAG = ModifyBusiness.class.getSimpleName();
    public static void uploadImage(final Context context, MultipartBody.Part file, final Handler handler){
        UploadImageObs.getUploadObs(context,file)
                .subscribe(new Subscriber<CommonResp<UploadResp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetRequestException.onException(context,e,null,TAG);
                    }

                    @Override
                    public void onNext(CommonResp<UploadResp> response) {
                        // msg.what ends as RESPONSE_SUCCESS, RESPONSE_FAIL or RESPONSE_NULL.
                        // handleMessage is called directly once at the end of this method.
                        Message msg = Message.obtain();
                        if (response != null){
                            if (response.getStatus() == Constraint.RESPONSE_SUCCESS){
                                msg.what = Constraint.RESPONSE_SUCCESS;
                                Map<String, String> params = new HashMap<>();
                                params.put("headerPic", response.getData().getFileUrl());
                                InfoSP.setUserInfo(context,params);
                                Bundle bundle = new Bundle();
                                bundle.putString("fileUrl",response.getData().getFileUrl());
                                msg.setData(bundle);
                            }else {
                                // Relogin and other-device statuses go to the login dialog; any
                                // other failure status shows the server message for 1500 ms.
                                if (Constraint.RESPONSE_RELOGIN == response.getStatus() ||
                                        Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()){
                                    msg.what = Constraint.RESPONSE_FAIL;
                                    LoginErrService.showDia(response.getMsg());
                                }else {
                                    msg.what = Constraint.RESPONSE_FAIL;
                                    ToastUtil.showToast(context,response.getMsg(),1500);
                                }
                            }
                        }else {
                            // A missing response gets its own code, RESPONSE_NULL, so the caller
                            // can tell it apart from a failure status the server reported.
                            msg.what = Constraint.RESPONSE_NULL;
                            ToastUtil.showToast(context,"修改头像失败",1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}
