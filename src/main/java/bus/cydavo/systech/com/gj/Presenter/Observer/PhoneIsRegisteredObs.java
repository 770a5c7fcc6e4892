/*
 * Sends an IsRegisteredReq through PhoneIsRegisteredService.isRegisteredTel together with the
 * HeaderSP header map. The IsRegisteredResp arrives inside CommonResp on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.IsRegisteredResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.PhoneIsRegisteredService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneIsRegisteredObs
{
    public static Observable<CommonResp<IsRegisteredResp>> getIsRegisteredObs(Context context, IsRegisteredReq req)
    {
        // The request goes out on the io scheduler, and the normal header map is read at the
        // moment this method is called.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(PhoneIsRegisteredService.class)
                .isRegisteredTel(HeaderSP.getHeaderMap(context),
                        req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
