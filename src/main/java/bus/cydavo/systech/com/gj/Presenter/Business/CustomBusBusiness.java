/*
 * Submits a custom bus request and reports the result to an attached CustomBusView. On success the
 * view's onSuccess is called with no data. Other non-session statuses pass the server message to
 * onFailed. A null body or a transport error pass a fixed text. Relogin or other-device codes open
 * the login-error dialog.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.CustomBusObs;
import bus.cydavo.systech.com.gj.View.iView.CustomBusView;

import rx.Subscriber;

public class CustomBusBusiness extends BasePresenter<CustomBusView>{

    private static final String TAG = "CustomBusBusiness";

    @Override
    public void attach(CustomBusView v) {
        super.attach(v);
    }

    @Override
    public void cancel() {

    }

    public void submit(Context context, CustomBusReq req) {
        // Each call makes a new subscription, and it is not stored, so cancel above cannot stop
        // it.
        CustomBusObs.getObs(context,req).subscribe(new Subscriber<CommonResp<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // On a transport failure the view gets a generic network message and the stack
                // trace is printed.
                if (mView!=null)
                    mView.onFailed("网络环境异常");
                throwable.printStackTrace();
            }

            @Override
            public void onNext(CommonResp<Object> resp) {
                if (resp != null) {
                    GsonUtil.instance().logJson(TAG,resp);
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        // mView may be null if the view was detached before the reply arrived.
                        if (mView != null)
                            mView.onSuccess();
                    } else if(resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE || resp.getStatus() == Constraint.RESPONSE_RELOGIN){
                        // Session codes show only the dialog; no view callback fires.
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        if (mView != null)
                            mView.onFailed(resp.getMsg());
                    }
                } else {
                    if (mView!=null)
                        mView.onFailed("接口返回异常");
                }
            }
        });
    }
}
