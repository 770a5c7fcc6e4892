/*
 * Loads bus lines through BusLineObs and dispatches the result to an attached BusLineView. On
 * success the data list is passed to the view. Relogin or other-device codes show the login-error
 * dialog without any view callback. Other statuses pass the server message, while a null body or a
 * transport error pass fixed texts.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.BusLineObs;
import bus.cydavo.systech.com.gj.View.iView.BusLineView;

import java.util.List;

import rx.Subscriber;

public class BusLineBusiness extends BasePresenter<BusLineView>{

    private static final String TAG = "BusLineBusiness";

    @Override
    public void attach(BusLineView view) {
        super.attach(view);
    }

    public void getBusLine(Context context){
        BusLineObs.getObs(context).subscribe(new Subscriber<CommonResp<List<BusLineResp>>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                // Errors are logged and shown to the view as a generic network message; the shared
                // NetRequestException handler is not used on this path.
                Log.e(TAG,"onError "+throwable.toString());
                if (mView!=null)
                    mView.onGetLineFailed("网络环境异常");
            }

            @Override
            public void onNext(CommonResp<List<BusLineResp>> resp) {
                if (resp != null){
                    GsonUtil.instance().logJson(TAG,resp);
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        // The null checks on mView cover replies that arrive after dettach.
                        if (mView != null)
                            mView.onGetLineSuccess(resp.getData());
                    } else if(resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE || resp.getStatus() == Constraint.RESPONSE_RELOGIN){
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        if (mView != null)
                            mView.onGetLineFailed(resp.getMsg());
                    }
                } else {
                    if (mView!=null)
                        mView.onGetLineFailed("接口返回异常");
                }
            }
        });
    }

    /**
     * Empty: no subscription is kept, so calling this has no effect on a request already in
     * flight.
     */
    @Override
    public void cancel() {

    }


}
