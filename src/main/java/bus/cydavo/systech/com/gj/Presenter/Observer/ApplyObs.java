/*
 * Wraps the apply call of ApplyService in an Observable. It sends the stored header map with the
 * ApplyReq body, runs the network work on an io thread and delivers results on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.ApplyService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyObs {
    public static Observable<CommonResp<ApplyResp>> getApplyObs(Context context,ApplyReq applyReq){
        // getHeaderMap is called when this method runs, not when a subscriber attaches, so the
        // headers are read at build time.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(ApplyService.class)
                .apply(HeaderSP.getHeaderMap(context),applyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
