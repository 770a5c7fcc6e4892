/*
 * Returns an Observable for the custom bus list query. It sends a CustomBusListReq and the
 * Context's stored headers through CustomBusListService and yields a CommonResp of
 * CustomBusListResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusListResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.CustomBusListService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomBusListObs {
    public static Observable<CommonResp<CustomBusListResp>> getObs(Context context, CustomBusListReq customBusListReq) {
        // getHeaderMap is called when this method runs, before any subscription. The network call
        // waits for a subscriber, then runs on an io thread and delivers on the main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(CustomBusListService.class)
                .getCustomBusList(HeaderSP.getHeaderMap(context), customBusListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
