/*
 * Provides an Observable for the quality call of FaceQualityService. It sends a FaceQualityReq and
 * the Context's header map and returns a CommonResp with an Object payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceQualityReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.FaceQualityService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceQualityObs {
    public static Observable<CommonResp<Object>> getFaceQualityObs(Context context, FaceQualityReq faceQualityReq) {
        // Because of subscribeOn and observeOn, subscribers can update views directly in their
        // callbacks while the network request stays off the main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(FaceQualityService.class)
                .quality(HeaderSP.getHeaderMap(context), faceQualityReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
