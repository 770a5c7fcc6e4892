/*
 * Retrofit declaration of a JSON POST to wallet/queryRechargeResult that returns the state of a
 * recharge in CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RSuccessResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 充值结果
 */
public interface RechargeSuccessService {

    /**
     * The RSuccessReq body names the recharge to look up; per-call headers come from the map
     * alongside the fixed JSON ones.
     */
    @POST("wallet/queryRechargeResult")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<RSuccessResp>> queryRechargeResult(@HeaderMap Map<String, String> headerMap, @Body RSuccessReq req);

}
