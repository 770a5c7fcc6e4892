/*
 * Requests a QR code through RequestQRCodeObs and reports the outcome to a caller-supplied Handler
 * as a Message whose what field holds a status code. On success the returned code string and its
 * expiry are stored through CodeSP together with the phone number from InfoSP, and the available
 * count for that number is set to 50. A relogin or other-device status opens the LoginErrService
 * dialog, and other failure statuses toast the server message. Transport errors go to
 * NetRequestException and produce what = 400.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.RequestQRCodeObs;

import rx.Subscriber;

/**  
 * ClassName:RequestQRCodeBusiness 
 */
public class RequestQRCodeBusiness
{
	
	private static String TAG = "RequestQRCodeBusiness";
	
	public RequestQRCodeBusiness()
	{
	}
	
	
	public static void requestQRCode(final Context context, RequestQRCodeReq requestQRCodeReq, final Handler handler) {
		
		RequestQRCodeObs.getRequestQRCodeObs(context, requestQRCodeReq).subscribe(new Subscriber<CommonResp<RequestQRCodeResp>>() {
			
			@Override
			public void onCompleted() {
				
			}
			
			@Override
			public void onError(Throwable e) {
				NetRequestException.onException(context,e,null, TAG);
				Message message = Message.obtain();
				// 400 is a literal here rather than a Constraint constant, so a handler has to
				// test for it separately from the other status codes.
				message.what = 400;
				// handleMessage is called directly instead of sending the message, so the handler
				// code runs synchronously on whichever thread delivers this callback.
				handler.handleMessage(message);
			}
			
			@Override
			public void onNext(CommonResp<RequestQRCodeResp> requestQRCodeRespCommonResp) {
				Message message = Message.obtain();
				if (requestQRCodeRespCommonResp != null){
					if (requestQRCodeRespCommonResp.getStatus() == Constraint.RESPONSE_SUCCESS){
						message.what = Constraint.RESPONSE_SUCCESS;
						CodeSP.setRequestQRCodeResp(context,requestQRCodeRespCommonResp.getData().getQrcodeStr(),
								requestQRCodeRespCommonResp.getData().getExpireTime(), InfoSP.getTel(context));
						// Each successful fetch sets the available count for the current phone
						// number to 50, whatever it was before.
						CodeSP.setAvailableNum(context,InfoSP.getTel( context),50);
					}else if ((Constraint.RESPONSE_RELOGIN == requestQRCodeRespCommonResp.getStatus()) || Constraint.RESPONSE_LOGIN_OTHER_DEVICE == requestQRCodeRespCommonResp.getStatus()){
						message.what = Constraint.RESPONSE_FAIL;
						LoginErrService.showDia(requestQRCodeRespCommonResp.getMsg());
					} else{
						message.what = Constraint.RESPONSE_FAIL;
						ToastUtil.showToast(context,requestQRCodeRespCommonResp.getMsg(),1500);
					}

				}else{
					// A null response yields RESPONSE_NULL with no toast or dialog, so any
					// feedback to the user is left to the handler.
					message.what = Constraint.RESPONSE_NULL;
				}
				
				handler.handleMessage(message);
			}
		});
	}
	
}
