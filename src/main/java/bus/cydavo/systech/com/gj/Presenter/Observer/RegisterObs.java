/*
 * Wraps the registration endpoint in a cold RxJava Observable. A Retrofit proxy from the shared
 * RetrofitUtl instance receives the stored header map and the RegisterReq body, and nothing is
 * sent until a caller subscribes.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RegisterService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterObs
{
    public static Observable<CommonResp<Object>> getRegisterObs(Context context, RegisterReq registerReq)
    {
        RegisterService service = RetrofitUtl.getInstance().getRetrofit().create(RegisterService.class);
        // The work runs on the I/O pool, and callbacks land on the Android main thread.
        return service.register(HeaderSP.getHeaderMap(context), registerReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
