/*
 * Supplies an Observable for the station list call of BusStationsService, using the header map
 * from the given Context as its only input.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusStationResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.BusStationsService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusStationObs {
    public static Observable<CommonResp<List<BusStationResp>>> getObs(Context context) {
        // Subscribing twice sends two requests. The work runs on Schedulers.io(), and the result,
        // a CommonResp of BusStationResp items, is observed on the Android main thread.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(BusStationsService.class)
                .getBusStations(HeaderSP.getHeaderMap(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
