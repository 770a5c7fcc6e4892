/*
 * Returns an Observable of waiting-bus data for a direction, cable and id. It is sent through
 * RetrofitUtl2 without any header map.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WaittingBus;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl2;
import bus.cydavo.systech.com.gj.Presenter.Service.WaitService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//等待车辆接口
public class WaitObs
{
    public static Observable<WaittingBus> getObs(String direction, String cable, String id)
    {
        // A fixed "50" is always passed as the fourth argument, so callers cannot change it.
        return RetrofitUtl2.getInstance().getRetrofit().create(WaitService.class).getBusWaiting(direction, cable, id, "50").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
