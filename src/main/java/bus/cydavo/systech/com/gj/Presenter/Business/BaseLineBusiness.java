/*
 * Fetches base line data and passes only an outcome code to a Handler. The returned list is logged
 * but not handed on. Session codes open the login-error dialog. Other failures show the server
 * message, or a fixed text when the body is null, as a toast.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BaseLineResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.BaseLineObs;

import java.util.List;

import rx.Subscriber;

public class BaseLineBusiness {

    private static final String TAG = "BaseLineBusiness";

    public static void getBaseLine(final Context context, final Handler handler){
        BaseLineObs.getBaseLine(context).subscribe(new Subscriber<CommonResp<List<BaseLineResp>>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Transport errors also reach the handler, with what set to 400, and this happens
                // before the shared exception handler runs.
                Message msg = Message.obtain();
                msg.what = 400;
                handler.handleMessage(msg);
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<List<BaseLineResp>> resp) {
                Message msg = Message.obtain();
                if (resp != null){
                    GsonUtil.instance().logJson(TAG,resp);
                    // Status mapping: success gives RESPONSE_SUCCESS; relogin or other-device
                    // gives RESPONSE_FAIL plus the dialog; any other status gives RESPONSE_FAIL
                    // plus a toast; a null body gives RESPONSE_NULL.
                    if (resp.getStatus()==Constraint.RESPONSE_SUCCESS){
                        msg.what = Constraint.RESPONSE_SUCCESS;
                    }else if(resp.getStatus() == Constraint.RESPONSE_RELOGIN||resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE){
                        msg.what = Constraint.RESPONSE_FAIL;
                        LoginErrService.showDia(resp.getMsg());
                    } else{
                        msg.what = Constraint.RESPONSE_FAIL;
                        ToastUtil.showToast(context, resp.getMsg(), 1500);
                    }
                }else {
                    msg.what = Constraint.RESPONSE_NULL;
                    ToastUtil.showToast(context, "获取基础线路信息失败", 1500);
                }
                // Called directly rather than posted, so the handler's code runs on the delivering
                // thread before onNext returns.
                handler.handleMessage(msg);
            }
        });
    }
}
