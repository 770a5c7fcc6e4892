/*
 * Wraps the wallet-record query. A WalletRecordReq and the header map from HeaderSP go to
 * WalletRecordService through the shared RetrofitUtl Retrofit, and subscribers get a CommonResp
 * wrapping WalletRecordResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.WalletRecordService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletRecordObs
{
    public static Observable<CommonResp<WalletRecordResp>> getWalletRecordObs(Context context, WalletRecordReq walletRecordReq)
    {
        WalletRecordService service = RetrofitUtl.getInstance().getRetrofit().create(WalletRecordService.class);
        // Nothing is sent until subscription. The request then runs on Schedulers.io() and emits
        // on the Android main thread.
        return service.queryWalletRecord(HeaderSP.getHeaderMap(context), walletRecordReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
