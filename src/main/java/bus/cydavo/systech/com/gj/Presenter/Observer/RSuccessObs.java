/*
 * Builds the Observable that queries a recharge result: the RSuccessReq and the HeaderSP header
 * map go to queryRechargeResult. The RSuccessResp comes back inside CommonResp on the main thread
 * after io work.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RSuccessResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RechargeSuccessService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RSuccessObs {
    /**
     * Calls RechargeSuccessService.queryRechargeResult with an RSuccessReq. This is separate from
     * RechargeObs, which goes through RechargeService.
     */
    public static Observable<CommonResp<RSuccessResp>> getRSuccessObs
            (Context context, RSuccessReq rSuccessReq) {
        // The header map captured here is the one used for every subscription to this Observable,
        // so build a new one if the headers may have changed since.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(RechargeSuccessService.class)
                .queryRechargeResult(HeaderSP.getHeaderMap(context),
                        rSuccessReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
