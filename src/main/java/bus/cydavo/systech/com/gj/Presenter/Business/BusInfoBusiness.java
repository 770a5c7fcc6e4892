/*
 * Requests bus waiting information for a BusInfoReq and hands the raw list to an attached
 * WaitView. The reply is a plain list with no status code, so any non-null list counts as success.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import bus.cydavo.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.cydavo.systech.com.gj.Model.Utils.GsonUtil;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.BusInfoObs;
import bus.cydavo.systech.com.gj.View.iView.WaitView;

import java.util.List;

import rx.Subscriber;

public class BusInfoBusiness extends BasePresenter<WaitView> {

    private static final String TAG = "BusInfoBusiness";

    @Override
    public void attach(WaitView view) {
        super.attach(view);
    }

    public void getBusInfo(BusInfoReq req){
        BusInfoObs.getObs(req).subscribe(new Subscriber<List<BusInfoResp>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors reach the view as a generic network message, and the stack
                // trace is printed.
                if (mView!=null)
                    mView.onGetWaitFailed("网络环境异常");
                throwable.printStackTrace();
            }

            @Override
            public void onNext(List<BusInfoResp> resps) {
                // An empty but non-null list still goes to onGetWaitSuccess; only a null list is
                // treated as a failure.
                if (resps != null){
                    GsonUtil.instance().logJson(TAG,resps);
                    if (mView!=null)
                        mView.onGetWaitSuccess(resps);
                }else {
                    if (mView!=null)
                        mView.onGetWaitFailed("接口数据为空");
                }
            }
        });
    }

    @Override
    public void cancel() { }
}
