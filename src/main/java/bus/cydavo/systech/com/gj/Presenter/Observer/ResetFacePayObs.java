/*
 * Produces an Observable for the face-pay reset call, which takes no body. Only the header map
 * from HeaderSP is passed to ResetFacePayService via the shared Retrofit.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ResetFacePayResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.ResetFacePayService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetFacePayObs {
    public static Observable<CommonResp<ResetFacePayResp>> getResetObs(Context context) {
        ResetFacePayService service = RetrofitUtl.getInstance().getRetrofit().create(ResetFacePayService.class);
        // Subscribing triggers the request on Schedulers.io(), and results and errors are
        // delivered on the Android main thread.
        return service.resetFacePay(HeaderSP.getHeaderMap(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
