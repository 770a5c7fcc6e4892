/*
 * Sends a CustomBusReq with the stored headers via the custom call of CustomBusService and exposes
 * the reply as an Observable of CommonResp with an Object payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.CustomBusService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomBusObs {
    public static Observable<CommonResp<Object>> getObs(Context context, CustomBusReq req) {
        // Each subscription repeats the request on an io thread, and both results and errors reach
        // the subscriber on the main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(CustomBusService.class)
                .custom(HeaderSP.getHeaderMap(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
