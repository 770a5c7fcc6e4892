/*
 * Fetches bus information for one line number from a separate server. It builds its own Retrofit
 * instance instead of the shared one and returns the raw list without a CommonResp wrapper.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Request.BusInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.BusInfoResp;
import bus.cydavo.systech.com.gj.Model.Utils.CertificationUtil;
import bus.cydavo.systech.com.gj.Presenter.Service.BusInfoService;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusInfoObs {
    public static Observable<List<BusInfoResp>> getObs(BusInfoReq req){
        // The base URL comes from the system property gj.bus_url, with a built-in fallback, and
        // Retrofit rejects a base URL that does not end with a slash. A new Retrofit is built on
        // every call, and req.getLineNo() is read at once, so a null req fails here rather than on
        // subscription.
        return ((new Retrofit.Builder()).baseUrl(System.getProperty("gj.bus_url", "http://app.transit.example:20056/")))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(CertificationUtil.getCertification())
                .build().create(BusInfoService.class)
                .getBusInfo(req.getLineNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
