/*
 * Retrofit declaration of a JSON POST to wallet/queryWallet that returns the wallet balance and
 * total spending in CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 钱包余额与累计消费
 */
public interface WalletService {

    /**
     * It takes no body, so the request is identified only through the header map.
     */
    @POST("wallet/queryWallet")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<WalletResp>> getWallet(@HeaderMap Map<String, String> headerMap);

}
