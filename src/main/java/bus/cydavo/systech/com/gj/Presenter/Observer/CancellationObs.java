/*
 * Sends a cancellation request through CancellationService with the stored headers and a
 * CancellationReq body. It logs the request first and returns an Observable whose payload type is
 * left as Object.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.CancellationService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancellationObs {
    public static Observable<CommonResp<Object>> getCancelObs(Context context, CancellationReq cancellationReq) {
        CancellationService cancellationService = RetrofitUtl.getInstance().getRetrofit().create(CancellationService.class);
        // This log runs when the Observable is built, not when it is subscribed, and for a null
        // request the toString() call throws before any network work starts.
        Log.d("CancellationObs", cancellationReq.toString());
        // The request is sent on an io thread once a subscriber attaches, and the reply is
        // delivered on the main thread.
        return cancellationService
                .cancel(HeaderSP.getHeaderMap(context), cancellationReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
