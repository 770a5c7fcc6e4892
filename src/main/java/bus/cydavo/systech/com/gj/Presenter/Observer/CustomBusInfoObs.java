/*
 * Builds the Observable that sends a CustomBusInfoReq with the stored headers and returns a
 * CommonResp carrying one CustomBusInfoResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusInfoResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.CustomBusInfoService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomBusInfoObs {
    /**
     * Calls CustomBusInfoService.getCustomBus. The request starts on subscription on an io thread,
     * and results are observed on the main thread.
     */
    public static Observable<CommonResp<CustomBusInfoResp>> getObs(Context context, CustomBusInfoReq customBusInfoReq) {
        // A new service proxy is created on each call from the Retrofit that RetrofitUtl provides.
        // getHeaderMap is called now, at build time, rather than at subscription, so the header
        // map and the request object are fixed when the Observable is created.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(CustomBusInfoService.class)
                .getCustomBus(HeaderSP.getHeaderMap(context), customBusInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
