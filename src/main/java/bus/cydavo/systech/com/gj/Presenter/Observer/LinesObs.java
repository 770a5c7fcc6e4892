/*
 * Builds the request stream for the lines query: a LineService proxy from the shared RetrofitUtl
 * instance sends the caller's LinesReq with the HeaderSP header map. The call runs on the io
 * scheduler and the CommonResp<LinesResp> is delivered on the Android main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LinesResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.LineService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LinesObs {
    public static Observable<CommonResp<LinesResp>> getLinesObs(Context context, LinesReq req) {
        // The header map is read when this method runs, not when the returned Observable is
        // subscribed.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(LineService.class)
                .getLines(HeaderSP.getHeaderMap(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
