/*
 * Sends a PwdReq through PwdService.resetPwd with the HeaderSP header map and returns
 * CommonResp<Object>, with the call on the io scheduler and results on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.PwdService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PwdObs {
    public static Observable<CommonResp<Object>> getPwdObs(Context context, PwdReq pwdReq) {
        // PwdV1Obs has a method of the same name that uses PwdV1Service and PwdV1Req, so the class
        // named at the call site decides which service is hit.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(PwdService.class)
                .resetPwd(HeaderSP
                                .getHeaderMap(context),
                        pwdReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
