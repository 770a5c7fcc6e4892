/*
 * Wraps the certify call of CertService, passing the header map read from the Context and the
 * CertReq body, and returns an Observable of a CommonResp with an Object payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CertReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.CertService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertObs {
    public static Observable<CommonResp<Object>> getCertObs(Context context, CertReq certReq) {
        // The request is made only when subscribed; it runs on an io thread, with callbacks on the
        // main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(CertService.class)
                .certify(HeaderSP.getHeaderMap(context), certReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
