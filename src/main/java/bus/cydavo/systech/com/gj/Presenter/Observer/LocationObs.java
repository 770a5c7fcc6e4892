/*
 * Wraps the getTramStatus call of LocationService in an Observable whose CommonResp carries String
 * data. It takes no request body, only the HeaderSP header map.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.LocationService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationObs {

    public static Observable<CommonResp<String>> getCarLocation(Context context){

     // subscribeOn puts the call on the io scheduler and observeOn hands results to the main
     // thread, so subscribers may update views directly.
     return RetrofitUtl.getInstance()
                       .getRetrofit()
                       .create(LocationService.class)
                       .getTramStatus(HeaderSP.getHeaderMap(context))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread());

    }
}
