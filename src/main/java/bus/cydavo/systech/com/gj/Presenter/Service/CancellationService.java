/*
 * Declares a Retrofit POST that sends a CancellationReq to appUser/cancelAccount with the caller's
 * headers. The reply payload is typed Object, so no specific response model is bound to it beyond
 * the CommonResp envelope.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CancellationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CancellationService {


    @POST("appUser/cancelAccount")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> cancel(@HeaderMap Map<String, String> headerMap, @Body CancellationReq req);

}
