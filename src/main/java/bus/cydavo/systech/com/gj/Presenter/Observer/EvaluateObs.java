/*
 * Sends an EvaluateReq through EvaluateService together with the header map for the given Context,
 * returning an Observable whose CommonResp payload is untyped.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.EvaluateReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.EvaluateService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateObs {
    public static Observable<CommonResp<Object>> getObs(Context context, EvaluateReq evaluateReq) {
        // Until something subscribes, nothing happens; after subscription the call runs on
        // Schedulers.io() and its outcome is observed on AndroidSchedulers.mainThread().
        return RetrofitUtl.getInstance().getRetrofit()
                .create(EvaluateService.class)
                .evaluate(HeaderSP.getHeaderMap(context), evaluateReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
