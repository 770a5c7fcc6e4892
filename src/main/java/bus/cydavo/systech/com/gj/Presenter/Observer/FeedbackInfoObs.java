/*
 * Requests feedback details by sending a FeedbackInfoReq with the stored headers to
 * FeedbackInfoService, returning an Observable of CommonResp wrapping a FeedbackInfoResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FeedbackInfoResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.FeedbackInfoService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackInfoObs {
    public static Observable<CommonResp<FeedbackInfoResp>> getObs(Context context, FeedbackInfoReq feedbackInfoReq) {
        // Nothing is sent when this method returns. The call starts on subscription, runs on an io
        // thread, emits on the main thread, and repeats for each new subscriber.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(FeedbackInfoService.class)
                .getFeedbackInfo(HeaderSP.getHeaderMap(context), feedbackInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
