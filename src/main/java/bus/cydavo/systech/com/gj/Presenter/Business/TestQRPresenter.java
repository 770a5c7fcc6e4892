/*
 * Fetches a test QR code through TestQRObs and passes the code string to a Handler in a Bundle
 * under "qrcode". Success is recognised by the status string "0000" rather than by a Constraint
 * value, and any other status sends what = -1. A null response and transport errors are only
 * logged, so in those cases the handler receives no message at all.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.TestQRResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Observer.TestQRObs;

import rx.Subscriber;

/**  
 * ClassName:TestQRPresenter 
 */
public class TestQRPresenter
{
	
	public static void getQRCode(Context context, final Handler handler) {
		
		TestQRObs.getQRObservable().subscribe(new Subscriber<TestQRResp>() {
			@Override
			public void onCompleted() {
				
			}
			
			@Override
			public void onError(Throwable e) {
				Logs.d("msg","onError "+e.toString());
			}
			
			@Override
			public void onNext(TestQRResp response) {
				if (response != null){
					Logs.d("msg","resp:"+response.getStatus());
					Message message = Message.obtain();
					// equals is called on the literal, so a null status falls into the -1 branch
					// instead of throwing.
					if ("0000".equals(response.getStatus())){
						message.what = Constraint.RESPONSE_SUCCESS;
						Bundle bundle = new Bundle();
						bundle.putString("qrcode",response.getData().getQrcodeStr());
						message.setData(bundle);
						Logs.d("msg","resp qrcode:"+response.getData().getQrcodeStr());
					}else{
						message.what = -1;
						Logs.d("msg","states err:"+response.getStatus());
					}
					// The message is sent only inside the non-null branch, which is why the null
					// and error paths produce nothing for the handler.
					handler.handleMessage(message);
				}else{
					Logs.d("msg","resp==null");
				}
			}
		});
	}
	
}
