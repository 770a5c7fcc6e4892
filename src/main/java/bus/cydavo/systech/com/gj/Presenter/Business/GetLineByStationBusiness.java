/*
 * A presenter that queries the lines passing a station through GetLineByStationObs and reports to
 * the LineLikeView set by attach. Each callback checks mView for null, so a result that arrives
 * with no view set is dropped. On success the view gets the data's line list, and on failure it
 * gets a message string. The two login statuses open LoginErrService's dialog instead of notifying
 * the view.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.GetLineByStationResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Service.LoginErrService;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.GetLineByStationObs;
import bus.cydavo.systech.com.gj.View.iView.LineLikeView;

import rx.Subscriber;

public class GetLineByStationBusiness extends BasePresenter<LineLikeView> {
    private static final String TAG = "GetLineByStationBusiness";

    /**
     * 按站点查询经过的线路
     */
    public void getLines(Context context, GetLineByStationReq req) {
        GetLineByStationObs.getObs(context, req).subscribe(new Subscriber<CommonResp<GetLineByStationResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // Every request error is reported with the same fixed text, and the exception
                    // itself is only printed.
                    mView.onGetLineFailed("网络环境异常");
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(CommonResp<GetLineByStationResp> resp) {
                if (null != resp) {
                    GsonUtil.instance().logJson(TAG, resp);
                    if (resp.getStatus() == Constraint.RESPONSE_SUCCESS) {
                        if (null != mView) {
                            // A success status is assumed to carry data, since getData() is not
                            // null-checked.
                            mView.onGetLineSuccess(resp.getData().getLineList());
                        }
                    } else if (Constraint.RESPONSE_LOGIN_OTHER_DEVICE == resp.getStatus()
                            || Constraint.RESPONSE_RELOGIN == resp.getStatus()) {
                        // The view gets no callback for these two statuses.
                        LoginErrService.showDia(resp.getMsg());
                    } else {
                        if (null != mView) {
                            mView.onGetLineFailed(resp.getMsg());
                        }
                    }
                } else {
                    if (null != mView) {
                        mView.onGetLineFailed("接口返回异常");
                    }
                }
            }
        });
    }

    @Override
    public void attach(LineLikeView mView) {
        super.attach(mView);
    }

    @Override
    public void cancel() {

    }
}
