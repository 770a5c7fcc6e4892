/*
 * Wraps RechargeService.recharge so that a RechargeReq goes out with the HeaderSP header map on
 * the io scheduler, and the CommonResp is delivered on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RechargeService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeObs {
    /**
     * Sends a RechargeReq through RechargeService and returns String data.
     */
    public static Observable<CommonResp<String>> getRechargeObs(Context context, RechargeReq rechargeReq) {
        // The data is a plain String rather than a typed bean, so any parsing of it is left to the
        // subscriber.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(RechargeService.class)
                .recharge(HeaderSP
                                .getHeaderMap(context),
                        rechargeReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
