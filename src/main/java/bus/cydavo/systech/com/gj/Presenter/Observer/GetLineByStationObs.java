/*
 * Returns an Observable for the getLine call of GetLineByStationService. It sends a
 * GetLineByStationReq with the Context's stored headers and yields a CommonResp of
 * GetLineByStationResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.GetLineByStationResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.GetLineByStationService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取公交列表
 */
public class GetLineByStationObs {
    public static Observable<CommonResp<GetLineByStationResp>> getObs(Context context, GetLineByStationReq req) {
        // getHeaderMap runs when this method is called. The request waits for a subscriber, runs
        // on an io thread, and delivers its result or error on the main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(GetLineByStationService.class)
                .getLine(HeaderSP.getHeaderMap(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
