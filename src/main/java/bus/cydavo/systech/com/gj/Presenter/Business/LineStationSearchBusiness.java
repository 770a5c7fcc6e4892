/*
 * A presenter that searches lines and stations through LineStationSearchObs and reports to the
 * LineStationSearchView set by attach. Each callback checks mView for null, so results that arrive
 * with no view attached are dropped. On success the view gets the result list and the line notice,
 * and other statuses pass it the server message. The two login statuses open LoginErrService's
 * dialog without calling the view.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStation;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.LineStationSearchObs;
import bus.cydavo.systech.com.gj.View.iView.LineStationSearchView;

import rx.Subscriber;

public class LineStationSearchBusiness extends BasePresenter<LineStationSearchView> {
    private static final String TAG = "LineStationSearchBusiness";

    public void search(Context context, LineStationSearchReq req) {
        LineStationSearchObs.getObs(context, req).subscribe(new Subscriber<CommonResp<LineStation>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.onSearchFailed("网络环境异常");
                }
                // Unlike a failed status, a request error gives the view a fixed message and only
                // logs the exception text.
                Logs.e(TAG, "onError " + e.toString());
            }

            @Override
            public void onNext(CommonResp<LineStation> resp) {
                if (null != resp) {
                    // The log reads getData().getData().size(), so a present data object is
                    // assumed to hold a non-null inner list.
                    if (null != resp.getData()) {
                        Logs.d(TAG, "Total:" + resp.getData().getTotal() + " Size:" + resp.getData().getData().size());
                    }
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        if (null != mView) {
                            // The data object is dereferenced here without a null check; the
                            // earlier check only guards the log line.
                            mView.onSearchSuccess(resp.getData().getData(), resp.getData().getLineNotice());
                        }
                    } else if (Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()
                            || Constraint.RESPONSE_RELOGIN == resp.getStatus()) {
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        if (null != mView) {
                            mView.onSearchFailed(resp.getMsg());
                        }
                    }
                } else {
                    if (null != mView) {
                        mView.onSearchFailed("接口返回异常");
                    }
                }
            }
        });
    }

    @Override
    public void attach(LineStationSearchView mView) {
        super.attach(mView);
    }

    @Override
    public void cancel() {

    }
}
