/*
 * Presenter that subscribes to CustomBusListObs for a month's charter-bus list and routes the
 * reply to its view. Data goes to onSuccess. Relogin and other-device statuses open
 * LoginErrService's dialog. Any other status, a null body or a transport error goes to onFailed
 * with a message. Each view call first checks mView for null, so a reply that arrives with no
 * attached view is dropped.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusListResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.CustomBusListObs;
import bus.cydavo.systech.com.gj.View.iView.CustomBusListView;

import rx.Subscriber;

/**
 * Loads the user's charter-bus requests of a month into CustomBusListView.
 */
public class CustomBusListBusiness extends BasePresenter<CustomBusListView> {

    private static final String TAG = "CustomBusListBusiness";

    @Override
    public void cancel() {

    }

    public void getList(Context context, CustomBusListReq req) {
        CustomBusListObs.getObs(context, req).subscribe(new Subscriber<CommonResp<CustomBusListResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error reaches the view as a generic network message, and the stack
                // trace is only printed.
                if (mView != null)
                    mView.onFailed("网络环境异常");
                throwable.printStackTrace();
            }

            @Override
            public void onNext(CommonResp<CustomBusListResp> resp) {
                // A null body gets its own message, which keeps it apart from failures the server
                // reports.
                if (resp == null) {
                    if (mView != null)
                        mView.onFailed("接口返回异常");
                    return;
                }
                GsonUtil.instance().logJson(TAG, resp);
                if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                    if (mView != null)
                        mView.onSuccess(resp.getData());
                } else if (resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE || resp.getStatus() == Constraint.RESPONSE_RELOGIN) {
                    // Session statuses go only to the dialog, so the view receives neither
                    // onSuccess nor onFailed in this case.
                    LoginErrService.showDia(resp.getMsg());
                } else if (mView != null) {
                    mView.onFailed(resp.getMsg());
                }
            }
        });
    }
}
