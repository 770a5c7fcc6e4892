/*
 * Sends a LoginBodyReq through LoginService and returns the LoginResp wrapped in CommonResp. The
 * network work runs on the io scheduler and results are delivered on the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LoginResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.LoginService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 *登录的observer
 */

public class LoginObs
{

    public static Observable<CommonResp<LoginResp>> getLoginObs(Context context, LoginBodyReq req){
        // Login sends HeaderSP.getLoginHeader rather than getHeaderMap, as the login branch of
        // MsgObs does. Swapping in the normal map changes which headers reach the login call.
        return RetrofitUtl.getInstance()
                          .getRetrofit()
                          .create(LoginService.class)
                          .login(HeaderSP.getLoginHeader(context),req)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread());

    }
}
