/*
 * Fetches feedback entries: MyFeedbackService.getFeedbacks takes the HeaderSP header map and a
 * MyFeedbackReq. The stream emits a CommonResp whose data is a List of MyFeedbackResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.MyFeedbackService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFeedbackObs {
    public static Observable<CommonResp<List<MyFeedbackResp>>> getFeedbackObs(Context context,
                                                                               MyFeedbackReq req) {
        // The call runs on the io scheduler and the list reaches subscribers on the main thread,
        // so a list view can be refreshed in onNext without posting to the UI thread.
        return RetrofitUtl.getInstance()
                          .getRetrofit()
                          .create(MyFeedbackService.class)
                          .getFeedbacks(HeaderSP.getHeaderMap(context),
                                  req)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread());
    }
}
