/*
 * Returns an Observable for the bus line list from BusLineService; the only input sent is the
 * header map stored for the given Context.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.BusLineService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusLineObs {
    public static Observable<CommonResp<List<BusLineResp>>> getObs(Context context) {
        // The returned Observable is cold: every subscription sends a new request on an io thread,
        // and the CommonResp list arrives on the main thread.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(BusLineService.class)
                .getBusLines(HeaderSP.getHeaderMap(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
