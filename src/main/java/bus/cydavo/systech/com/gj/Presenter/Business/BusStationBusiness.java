/*
 * Loads station data through BusStationObs and reports it to an attached BusStationView through
 * onSuccess and onFailed. On success the data list is passed on. Relogin or other-device codes
 * open the login-error dialog and skip the view. Any other status, a null body or a transport
 * error reach onFailed, with either the server message or a fixed text.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusStationResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.BusStationObs;
import bus.cydavo.systech.com.gj.View.iView.BusStationView;

import java.util.List;

import rx.Subscriber;

public class BusStationBusiness extends BasePresenter<BusStationView>{

    private static final String TAG = "BusStationBusiness";

    @Override
    public void attach(BusStationView view) {
        super.attach(view);
    }

    public void getBusStation(final Context context){
        BusStationObs.getObs(context).subscribe(new Subscriber<CommonResp<List<BusStationResp>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors reach the view as a generic network message; nothing is logged
                // or passed to the shared exception handler.
                if (mView!=null)
                    mView.onFailed("网络环境异常");
            }

            @Override
            public void onNext(CommonResp<List<BusStationResp>> resp) {
                if (resp != null){
                    GsonUtil.instance().logJson(TAG,resp);
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        // mView may be null here if the view was detached while the request was
                        // running.
                        if (mView != null)
                            mView.onSuccess(resp.getData());
                    } else if(resp.getStatus() == Constraint.RESPONSE_LOGIN_OTHER_DEVICE || resp.getStatus() == Constraint.RESPONSE_RELOGIN){
                        // Session codes show only the dialog, so the view receives neither
                        // onSuccess nor onFailed.
                        LoginErrService.showDia( resp.getMsg());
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

    @Override
    public void cancel() {

    }
}
