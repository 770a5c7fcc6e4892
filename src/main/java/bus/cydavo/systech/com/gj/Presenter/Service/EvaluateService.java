/*
 * Declares a Retrofit POST to travel/updateTravelRecord that sends an EvaluateReq body plus
 * per-call headers. The reply payload is typed Object, so no response model is bound beyond the
 * CommonResp envelope.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.EvaluateReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface EvaluateService {


    @POST("travel/updateTravelRecord")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> evaluate(@HeaderMap Map<String, String> headerMap, @Body EvaluateReq req);

}
