/*
 * Fetches the user profile through ProfileObs and reports the outcome to a caller's Handler as a
 * Message whose what field is a status code. On success the profile fields are copied into InfoSP,
 * where other code reads them later; ProcessNotification, for one, checks the face-pay status
 * there. Session-expiry statuses open the relogin dialog through LoginErrService, other server
 * failures show a toast, and transport errors go to NetRequestException. The handler's
 * handleMessage is called directly, so it runs on whichever thread delivers the Rx callback rather
 * than through the handler's queue.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ProfileResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.ProfileObs;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ProfileBusiness {

    private static String TAG = "ProfileBusiness";

    public static void profile(Context context, Handler handler) {
        ProfileObs.getProfileObs(context).subscribe(new Subscriber<CommonResp<ProfileResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors report the literal code 400, not a Constraint value, and
                // the handler is notified before the exception is reported.
                Message msg = Message.obtain();
                msg.what = 400;
                handler.handleMessage(msg);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<ProfileResp> response) {
                Message msg = Message.obtain();
                if (response != null) {
                    if (response.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        // The status is set before the try, so if reading the data or storing it
                        // fails, the handler still receives RESPONSE_SUCCESS and only a log line
                        // records the failure.
                        msg.what = Constraint.RESPONSE_SUCCESS;
                        try {
                            GsonUtil.instance().logJson(TAG, response);
                            Map<String, String> info = new HashMap<>();
                            info.put("phoneNumber", response.getData().getUserPhoneNo());
                            info.put("nikeName", response.getData().getUserNickname());
                            info.put("headerPic", response.getData().getUserHeadUrl());
                            // The constant-first equals treats a null flag as not verified. Only
                            // the exact string "1" adds realName and idCard to the map and stores
                            // the certified state as true.
                            if ("1".equals(response.getData().getIsRealName())) {
                                InfoSP.setCertState(context, true, response.getData().getUserPhoneNo());
                                info.put("realName", response.getData().getUserName());
                                info.put("idCard", response.getData().getUserIdcard());
                            } else {
                                InfoSP.setCertState(context, false, response.getData().getUserPhoneNo());
                            }
                            InfoSP.setUserInfo(context, info);
                            InfoSP.setFacePayStatus(context, response.getData().getFacePay());
                            InfoSP.setFaceUpdateTime(context, response.getData().getFaceUpdateTime());
                            InfoSP.setOpenQRState(context, response.getData().getIsOpenQrCode());
                            InfoSP.setUserStatus(context, response.getData().getUserStatus());
                            InfoSP.setPwdStatus(context, response.getData().getPassword());
                        } catch (Exception e) {
                            Log.e(TAG, "设置用户信息时出错 " + e.toString());
                        }
                    } else if(Constraint.RESPONSE_RELOGIN == response.getStatus() || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == response.getStatus()) {
                        //标识用户的登录状态已失效
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(response.getMsg());
                    } else {
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context,response.getMsg(),1500);
                    }
                } else {
                    // A null response yields RESPONSE_NULL with no toast or dialog.
                    msg.what = Constraint.RESPONSE_NULL;
                }
                handler.handleMessage(msg);
            }
        });
    }

}
