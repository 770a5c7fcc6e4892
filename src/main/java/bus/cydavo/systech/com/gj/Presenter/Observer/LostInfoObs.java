/*
 * Builds the Observable for a lost item detail query: LostInfoService.getLostInfo receives the
 * HeaderSP header map and the caller's LostInfoReq. The LostInfoResp comes back inside CommonResp
 * on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.LostInfoService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LostInfoObs {

    public static Observable<CommonResp<LostInfoResp>> getLostInfoObs(Context context, LostInfoReq req){

        // A new service proxy is created from the shared Retrofit instance on every call. The
        // header map is fetched now, when the stream is built, not later at subscription.
        return RetrofitUtl.getInstance().getRetrofit()
                          .create(LostInfoService.class)
                          .getLostInfo(HeaderSP.getHeaderMap(context),
                                  req).subscribeOn(
                        Schedulers.io())
                          .observeOn(
                                  AndroidSchedulers.mainThread());
    }
}
