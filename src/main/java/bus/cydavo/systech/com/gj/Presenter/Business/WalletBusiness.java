/*
 * Fetches the user's wallet summary through WalletObs and caches it in WalletSP before signalling
 * a Handler. On a success status, four amounts from the response data are written: balance, the
 * face-pay consumption total as card recharge amount, the QR consumption total, and the refundable
 * amount. The handler is called directly with RESPONSE_SUCCESS, RESPONSE_FAIL or RESPONSE_NULL. A
 * transport error goes to NetRequestException first and then reports RESPONSE_FAIL.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.WalletSP;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.WalletObs;

import com.google.gson.Gson;

import rx.Subscriber;

public class WalletBusiness {
    private static String TAG = WalletBusiness.class.getSimpleName();
    public static void getMyWallet(final Context context, final Handler handler){
        WalletObs.getWalletObs(context)
                .subscribe(new Subscriber<CommonResp<WalletResp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetRequestException.onException(context,e, null, TAG);
                        Message msg = Message.obtain();
                        msg.what = Constraint.RESPONSE_FAIL;
                        handler.handleMessage(msg);
                    }

                    @Override
                    public void onNext(CommonResp<WalletResp> response) {
                        Message msg = Message.obtain();
                        if (response != null){
                            if (response.getStatus() == Constraint.RESPONSE_SUCCESS){
                                Gson gson = new Gson();
                                // The whole response is serialized with Gson only for the debug
                                // log.
                                Logs.d(TAG,  "resp:"+gson.toJson(response));
                                msg.what = Constraint.RESPONSE_SUCCESS;
                                // Storage has its own try block, so a failure while reading data
                                // or writing preferences is only logged and the message still
                                // reports success. Amounts written before the failure stay stored.
                                try{
                                    WalletSP.setBalance(context,response.getData().getBalance());
                                    WalletSP.setCardRechargeAmount(context,response.getData().getTotalFacePayConsume());
                                    WalletSP.setQRConsume(context,response.getData().getTotalQrCodeConsume());
                                    WalletSP.setRefundableAmount(context,response.getData().getRefundableAmount());
                                }catch (Exception e){
                                    Logs.e(TAG,"设置钱包信息时出错 "+e.toString());
                                }
                            }else {
                                // Relogin and other-device statuses open the login dialog; any
                                // other failure shows the server message for 1500 ms. Both report
                                // RESPONSE_FAIL.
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
                            msg.what = Constraint.RESPONSE_NULL;
                            ToastUtil.showToast(context,"钱包信息获取失败",1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}
