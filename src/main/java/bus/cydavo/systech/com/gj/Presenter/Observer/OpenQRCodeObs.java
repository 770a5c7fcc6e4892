/*
 * Sends an OpenQRCodeReq through OpenQRCodeService.openQRCode with the HeaderSP header map and
 * returns CommonResp<OpenQRCodeResp>, doing io work off the main thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.OpenQRCodeResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.OpenQRCodeService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenQRCodeObs {

    public static Observable<CommonResp<OpenQRCodeResp>> getOpenQRCodeObs(Context context, OpenQRCodeReq req){

        // The Observable is returned without being subscribed, so the caller owns the
        // Subscription; unsubscribing before the response arrives stops delivery to its main
        // thread callbacks.
        return RetrofitUtl.getInstance()
                          .getRetrofit()
                          .create(OpenQRCodeService.class)
                          .openQRCode(HeaderSP.getHeaderMap(context),req)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread());
    }
}
