/*
 * Sends a ModifyInfoReq through ModifyService.modify with the HeaderSP header map. The result type
 * is CommonResp<Object>, so callers get the response envelope without a typed payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.ModifyService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyObs
{
    public static Observable<CommonResp<Object>> getModifyObs(Context context, ModifyInfoReq req)
    {
        // The call runs on the io scheduler, and onNext, onError and onCompleted all reach the
        // subscriber on the main thread.
        return RetrofitUtl.getInstance()
                          .getRetrofit()
                          .create(ModifyService.class)
                          .modify(HeaderSP.getHeaderMap(context),req)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread());
    }
}
