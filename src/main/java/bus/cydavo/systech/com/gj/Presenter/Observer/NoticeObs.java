/*
 * Builds the notice query: NoticeService.notice receives the HeaderSP header map and a NoticeReq.
 * The NoticeResp returns inside CommonResp on the main thread after the call runs on the io
 * scheduler.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.NoticeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NoticeResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.NoticeService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeObs {

    public static Observable<CommonResp<NoticeResp>> getNoticeObs(Context context){

     // The NoticeReq is built here with the fixed value "2" on each call, so callers cannot choose
     // it, and changing it affects every caller.
     return RetrofitUtl.getInstance()
                       .getRetrofit()
                       .create(NoticeService.class)
                       .notice(HeaderSP.getHeaderMap(context),new NoticeReq("2"))
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread());

    }
}
