/*
 * Submits a FeedbackReq with the header map from the given Context through FeedbackService and
 * exposes the reply, a CommonResp holding a FeedbackResp, as an Observable.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FeedbackResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.FeedbackService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackObs {
    public static Observable<CommonResp<FeedbackResp>> getFeedbackObs(Context context, FeedbackReq feedbackReq) {
        // A service proxy is created on each call; the request runs on an io thread after
        // subscription, and the scheduler pair keeps callbacks on the Android main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(FeedbackService.class)
                .feedback(HeaderSP.getHeaderMap(context), feedbackReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
