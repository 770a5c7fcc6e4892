/*
 * Wraps the password-update call. UpdatePwdService receives the stored header map and the
 * UpdatePwdReq body via the shared Retrofit, and the reply is a CommonResp whose payload type is
 * left as Object.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.UpdatePwdService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePwdObs {
    public static Observable<CommonResp<Object>> getPwdObs(Context context, UpdatePwdReq updatePwdReq)
    {
        UpdatePwdService service = RetrofitUtl.getInstance().getRetrofit().create(UpdatePwdService.class);
        // The request runs on the I/O pool once subscribed, and its result is delivered on the
        // main thread.
        return service.updatePwd(HeaderSP.getHeaderMap(context), updatePwdReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
