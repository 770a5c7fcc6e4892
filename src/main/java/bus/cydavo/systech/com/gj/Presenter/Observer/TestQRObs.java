/*
 * Returns an Observable for the QR test endpoint, which takes no arguments and no header map,
 * using the shared RetrofitUtl Retrofit.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Response.TestQRResp;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.TestQRService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestQRObs
{

    public static Observable<TestQRResp> getQRObservable()
    {
        TestQRService service = RetrofitUtl.getInstance().getRetrofit().create(TestQRService.class);
        // The reply is emitted on the main thread as a bare TestQRResp, not wrapped in CommonResp.
        return service.getQR().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
