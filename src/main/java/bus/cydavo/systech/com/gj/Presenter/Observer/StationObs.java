/*
 * Builds the site-query Observable. StationService from the shared RetrofitUtl Retrofit receives
 * the stored header map plus a newly created empty Object as its body argument, so the caller
 * gives only a Context.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.SiteResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.StationService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StationObs
{
    public static Observable<CommonResp<SiteResp>> getStationObs(Context context)
    {
        // Each call creates a new service proxy, and nothing is sent until the returned Observable
        // is subscribed.
        StationService stationService = RetrofitUtl.getInstance().getRetrofit().create(StationService.class);

        // This observable emits a SiteResp. Callbacks arrive on the main thread.
        Observable<CommonResp<SiteResp>> observable = stationService.querySites(HeaderSP.getHeaderMap(context), new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return observable;
    }
}
