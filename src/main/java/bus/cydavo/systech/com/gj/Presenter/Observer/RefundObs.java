/*
 * Wraps RefundService.refund in an Observable that emits CommonResp<Object>, making the call on
 * the io scheduler and delivering on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RefundService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundObs {
    /**
     * No request object is passed. Only the HeaderSP header map goes with the call to
     * RefundService.refund.
     */
    public static Observable<CommonResp<Object>> refund(Context context) {
        // The context serves only to read the header map, so those headers are all the data this
        // call sends from the caller's side.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(RefundService.class)
                .refund(HeaderSP
                        .getHeaderMap(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
