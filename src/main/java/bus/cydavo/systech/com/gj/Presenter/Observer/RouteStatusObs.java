/*
 * Returns an Observable of a LineState list for a direction and id. It is built on RetrofitUtl2
 * rather than RetrofitUtl and sends no header map.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineState;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl2;
import bus.cydavo.systech.com.gj.Presenter.Service.RouteStateService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RouteStatusObs
{

    public static Observable<List<LineState>> getObs(String direction, String id)
    {
        // The call runs on the I/O pool and emits its single list on the main thread.
        return RetrofitUtl2.getInstance().getRetrofit().create(RouteStateService.class).getLineState(direction, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
