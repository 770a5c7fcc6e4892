/*
 * Builds the ride-record query Observable. The RideRecordReq and the stored header map go to
 * RideRecordService through the shared RetrofitUtl instance, and subscribers receive a CommonResp
 * wrapping RideRecordResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RideRecordResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RideRecordService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RideRecordObs {
    public static Observable<CommonResp<RideRecordResp>> getRideRecordObs(Context context, RideRecordReq rideRecordReq)
    {
        RideRecordService service = RetrofitUtl.getInstance().getRetrofit().create(RideRecordService.class);
        // Each call creates a fresh service proxy and Observable. Retrofit Observables are cold,
        // so subscribing twice sends the request twice.
        return service.getRideRecords(HeaderSP.getHeaderMap(context), rideRecordReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
