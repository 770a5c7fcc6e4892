/*
 * Fetches route data for a direction and id through RetrofitUtl2, a separate Retrofit holder from
 * RetrofitUtl, with no Context or header map involved.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RouteInfo;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl2;
import bus.cydavo.systech.com.gj.Presenter.Service.RouteService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RouteObs
{
    public static Observable<RouteInfo> getObs(String direction, String id)
    {
        // The request runs on the I/O pool, and results come back on the main thread.
        return RetrofitUtl2.getInstance().getRetrofit().create(RouteService.class).getBusLine(direction, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
