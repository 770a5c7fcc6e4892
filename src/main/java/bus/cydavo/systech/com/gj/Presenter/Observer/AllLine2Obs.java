/*
 * Builds an Observable for the getAll call of AllLine2Service, which, unlike the other calls here,
 * takes no header map and no arguments.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.AllLine2Service;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllLine2Obs {
    /**
     * Each call creates a new service proxy; the request runs on an io thread once per
     * subscription, and its result arrives on the Android main thread.
     */
    public static Observable<CommonResp<List<String>>> getAllLineObs() {
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(AllLine2Service.class)
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
