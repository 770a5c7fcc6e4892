package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RebindService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RebindObs {
    /**
     * Rebinds the phone number via rebindTel. The reply carries no typed data.
     */
    public static Observable<CommonResp<Object>> getRebindObs(Context context, RebindReq rebindReq) {
        // Each subscription sends a new rebind request. The call runs on io and results come back
        // on the main thread.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(RebindService.class)
                .rebindTel(HeaderSP.getHeaderMap(context),
                        rebindReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
