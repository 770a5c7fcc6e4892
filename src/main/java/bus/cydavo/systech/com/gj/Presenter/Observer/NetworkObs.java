/*
 * Queries NetworkService.getNetworks with the caller's NetworkReq and returns
 * CommonResp<NetworkResp>. The call runs on the io scheduler and results are delivered on the main
 * thread.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.NetworkService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkObs {
    public static Observable<CommonResp<NetworkResp>> getNetworkObs(Context context, NetworkReq req) {
        // Unlike every other observer in this package, no HeaderSP header map is passed;
        // getNetworks receives only the request body.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(NetworkService.class)
                .getNetworks(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
