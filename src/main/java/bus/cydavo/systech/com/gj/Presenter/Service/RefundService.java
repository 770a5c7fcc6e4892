/*
 * Retrofit declaration of a JSON POST to wallet/refund that takes no body.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 退款: refunds the refundable amount of the wallet
 */
public interface RefundService {

    /**
     * Typed with Object, so any data field is parsed without a target class.
     */
    @POST("wallet/refund")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> refund(@HeaderMap Map<String, String> headerMap);

}
