/*
 * Returns an Observable that asks the server for a QR code. The stored header map and the
 * RequestQRCodeReq go to RequestQRCodeService through the shared Retrofit, and the reply is a
 * CommonResp wrapping RequestQRCodeResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.RequestQRCodeService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestQRCodeObs
{
    public static Observable<CommonResp<RequestQRCodeResp>> getRequestQRCodeObs(Context context, RequestQRCodeReq requestQRCodeReq)
    {
        RequestQRCodeService service = RetrofitUtl.getInstance().getRetrofit().create(RequestQRCodeService.class);
        // Headers are read from HeaderSP now, when the Observable is built. The request itself
        // starts only on subscribe and reports on the main thread.
        return service.requestQRCode(HeaderSP.getHeaderMap(context), requestQRCodeReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
