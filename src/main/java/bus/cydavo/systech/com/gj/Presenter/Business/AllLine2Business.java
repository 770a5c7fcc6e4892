/*
 * Requests the full line list and routes the reply to an attached AllLine2View by status code. On
 * success the data list is passed to the view. Relogin or other-device codes open the login-error
 * dialog. Any other status passes the server message, and a null body passes a fixed text.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.AllLine2Obs;
import bus.cydavo.systech.com.gj.View.iView.AllLine2View;

import java.util.List;

import rx.Subscriber;

public class AllLine2Business extends BasePresenter<AllLine2View>{

    private static final String TAG = "AllLine2Business";

    @Override
    public void attach(AllLine2View v) {
        super.attach(v);
    }

    @Override
    public void cancel() { }

    public void getAll(final Context context){
        // Each call makes a new subscription, and the returned Subscription is not stored, so
        // cancel has nothing to stop.
        AllLine2Obs.getAllLineObs().subscribe(new Subscriber<CommonResp<List<String>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse errors go to the shared exception handler with a null third
                // argument; the view gets no failure callback on this path.
                NetRequestException.onException(context,e,null,TAG);
            }

            @Override
            public void onNext(CommonResp<List<String>> resp) {
                if (resp != null) {
                    GsonUtil.instance().logJson(TAG,resp);
                    if (resp.getStatus()==Constraint.RESPONSE_SUCCESS) {
                        // mView is checked again here because the view may have been detached
                        // before the reply arrived.
                        if (mView != null)
                            mView.getAllSuccess(resp.getData());
                    } else if(resp.getStatus() == Constraint.RESPONSE_RELOGIN||resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE){
                        // Session codes only show the dialog and fire neither view callback, so
                        // the view must not wait for one.
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        if (mView != null)
                            mView.getAllFailed(resp.getMsg());
                    }
                } else {
                    if (mView != null)
                        mView.getAllFailed("获取全部线路失败");
                }
            }
        });
    }
}
