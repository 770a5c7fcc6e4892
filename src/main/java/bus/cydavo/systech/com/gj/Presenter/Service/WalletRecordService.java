/*
 * Retrofit declaration of a JSON POST to wallet/queryWalletRecord that returns the wallet's
 * recharge and refund records in CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.WalletRecordResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 钱包充值/退款记录
 */
public interface WalletRecordService {

    /**
     * The WalletRecordReq body holds the query; per-call headers come from the map alongside the
     * fixed JSON ones.
     */
    @POST("wallet/queryWalletRecord")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<WalletRecordResp>> queryWalletRecord(@HeaderMap Map<String, String> headerMap, @Body WalletRecordReq req);

}
