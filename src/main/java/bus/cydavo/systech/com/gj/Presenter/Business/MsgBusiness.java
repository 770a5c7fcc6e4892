/*
 * Asks the server through MsgObs to send an SMS and reports the outcome to the Handler. Success
 * sends RESPONSE_SUCCESS with no data. Any other status is logged and its message toasted, with no
 * separate relogin handling. A null response gives RESPONSE_NULL, and a network error sends the
 * literal 400 before the exception is handled.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.MsgObs;

import rx.Subscriber;

public class MsgBusiness {


    private static String TAG = MsgBusiness.class.getSimpleName();

    /**
     * body is not final because only MsgObs uses it; the subscriber never reads it.
     */
    public static void sendMessage(final Context context, MsgReq body, final Handler handler) {
        MsgObs.getMsgObs(context,body).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 400 is delivered before NetRequestException runs, the opposite order to
                // LoginBusiness and LostListBusiness.
                Message message=Message.obtain();
                message.what=400;
                handler.handleMessage(message);
                NetRequestException.onException(context, e, null, TAG);
            }

            @Override
            public void onNext(CommonResp<Object> response) {
                Message message = Message.obtain();
                if(response!=null){
                    // The response is logged as JSON before its status is read, so failed sends
                    // appear in the log too.
                    GsonUtil.instance().logJson(TAG, response);
                    if(response.getStatus()==Constraint.RESPONSE_SUCCESS){
                        message.what=Constraint.RESPONSE_SUCCESS;
                    }else {
                        Logs.e(TAG, "短信发送失败 " + response.getMsg());
                        message.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, response.getMsg(), 1500);
                    }
                }else {
                    Logs.e(TAG ,"短信发送失败 response=null");
                    message.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "短信发送失败", 1500);
                }
                handler.handleMessage(message);
            }
        });
    }
}
