/*
 * Presenter that asks WaitObs for waiting-bus data for one line, station and station number, and
 * reports failures to the attached WaitView. mView may be null, so every call into it is guarded.
 * A network error and a null result each trigger onGetWaitFailed, with different messages. A
 * non-null result is logged as JSON.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WaittingBus;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.WaitObs;
import bus.cydavo.systech.com.gj.View.iView.WaitView;

import rx.Subscriber;

public class WaitBusiness extends BasePresenter<WaitView> {
    private static final String TAG = "WaitBusiness";

    /**
     * The three identifiers go to WaitObs unchanged; nothing here checks them.
     */
    public void getWait(String lineId, String stationId, String stationNum) {
        WaitObs.getObs(lineId, stationId, stationNum)
                .subscribe(new Subscriber<WaittingBus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onGetWaitFailed("网络环境异常");
                        Logs.e(TAG, e.toString());
                    }

                    @Override
                    public void onNext(WaittingBus history) {
                        if (history != null) {
                            GsonUtil.instance().logJson(TAG, history);
                            if (mView != null) {

                            }
                        } else {
                            if (mView != null)
                                mView.onGetWaitFailed("候车数据为空");
                        }
                    }
                });
    }

    @Override
    public void attach(WaitView waitView) {
        super.attach(waitView);
    }

    @Override
    public void cancel() {

    }
}
