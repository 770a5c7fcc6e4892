/*
 * Builds the wallet-query Observable from the stored header map and WalletService on the shared
 * Retrofit. Before the Observable is built, it logs whether a token header is present.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;
import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.WalletService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//钱包接口
public class WalletObs
{
    public static Observable<CommonResp<WalletResp>> getWalletObs(Context context)
    {
        WalletService service = RetrofitUtl.getInstance().getRetrofit().create(WalletService.class);
        // Only the presence of a non-null value under the "token" key is logged, never the token
        // itself. The header map is fetched a second time for the request below.
        Log.d("wallet", "token set:" + (HeaderSP.getHeaderMap(context).get("token") != null));
        // Results arrive on the main thread.
        return service.getWallet(HeaderSP.getHeaderMap(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
