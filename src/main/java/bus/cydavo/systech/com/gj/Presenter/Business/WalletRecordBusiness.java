/*
 * Requests wallet records for a WalletRecordReq through WalletRecordObs and passes the result to a
 * Handler by calling handleMessage directly. On success the whole response data object goes in the
 * message bundle under record. That means WalletRecordResp must be Serializable for the
 * putSerializable call to compile. A transport error sends only the literal code 400, with no
 * toast and no call to NetRequestException.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.WalletRecordObs;

import rx.Subscriber;

public class WalletRecordBusiness {
    private static String TAG = WalletRecordBusiness.class.getSimpleName();

    public static void getRecord(final Context context, WalletRecordReq req, final Handler handler){
        WalletRecordObs.getWalletRecordObs(context,req)
                .subscribe(new Subscriber<CommonResp<WalletRecordResp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Message msg = Message.obtain();
                        msg.what = 400;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<WalletRecordResp> response) {
                        // A present response with a non-success status gives RESPONSE_FAIL.
                        // Relogin and other-device statuses open the login dialog; any other
                        // status shows the server message.
                        Message msg = Message.obtain();
                        if (response != null){
                            if (response.getStatus() == Constraint.RESPONSE_SUCCESS){
                                msg.what = Constraint.RESPONSE_SUCCESS;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("record",response.getData());
                                msg.setData(bundle);
                            }else {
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
                            // A missing response gets RESPONSE_NULL and a generic toast.
                            msg.what = Constraint.RESPONSE_NULL;
                            ToastUtil.showToast(context,"获取信息失败",1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}
