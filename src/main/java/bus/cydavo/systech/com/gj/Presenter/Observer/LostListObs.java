/*
 * Returns the lost item list query as an Observable: LostListService.getLostList takes the
 * HeaderSP header map and the LostListReq. It runs on the io scheduler and emits
 * CommonResp<LostListResp> on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostListResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.LostListService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LostListObs {

    public static Observable<CommonResp<LostListResp>> getLostListObs(Context context, LostListReq req){

        // observeOn is the last operator, so any operator a caller chains after it also runs on
        // the main thread unless it switches schedulers again.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(LostListService.class)
                .getLostList(HeaderSP.getHeaderMap(context),
                        req).subscribeOn(
                        Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread());
    }
}
