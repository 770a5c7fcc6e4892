/*
 * Wraps the faceRecognize call of FaceService, sending a FaceReq with the stored headers and
 * returning an Observable of a CommonResp whose payload is a String.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.FaceService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceObs {
    public static Observable<CommonResp<String>> getFaceObs(Context context, FaceReq faceReq) {
        // The header map is fetched at build time, while the request itself is sent once per
        // subscription on an io thread, with the reply on the main thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(FaceService.class)
                .faceRecognize(HeaderSP.getHeaderMap(context), faceReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
