package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.HomeResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.HomeService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeObs {
    /**
     * Calls getHome with only the header map, so the only client-side input is the headers. The call
     * runs on an io thread and emits on the main thread.
     */
    public static Observable<CommonResp<HomeResp>> getHomeObs(Context context) {
        return RetrofitUtl.getInstance().getRetrofit().create(HomeService.class)
                .getHome(HeaderSP.getHeaderMap(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
