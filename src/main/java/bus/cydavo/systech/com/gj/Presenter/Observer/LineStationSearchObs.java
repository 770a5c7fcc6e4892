/*
 * Runs a line and station search by sending a LineStationSearchReq with the stored headers through
 * LineStationSearchService, returning an Observable of CommonResp wrapping a single LineStation.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStation;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.LineStationSearchService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LineStationSearchObs {
    public static Observable<CommonResp<LineStation>> getObs(Context context, LineStationSearchReq req) {
        // The header map is read when this method runs. The search is sent once per subscription
        // on an io thread, and its result is observed on the main thread.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(LineStationSearchService.class)
                .getLines(HeaderSP.getHeaderMap(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
