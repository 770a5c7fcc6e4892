/*
 * Counterpart of PwdObs for PwdV1Service: resetPwd receives the HeaderSP header map and a
 * PwdV1Req, and the stream emits CommonResp<Object> on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.PwdV1Service;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PwdV1Obs {
    public static Observable<CommonResp<Object>> getPwdObs(Context context, PwdV1Req pwdReq) {
        // Apart from the service and the request type, this chain matches PwdObs, so threading or
        // header changes made there usually belong here too.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(PwdV1Service.class)
                .resetPwd(HeaderSP
                                .getHeaderMap(context),
                        pwdReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
