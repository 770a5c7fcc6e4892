/*
 * Declares a Retrofit POST to custom/query that takes per-call headers and a CustomBusInfoReq
 * body. The result is an RxJava Observable that issues the request only when subscribed and emits
 * one decoded CommonResp, or an error if the call or decoding fails.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusInfoResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CustomBusInfoService {


    /**
     * Posts a CustomBusInfoReq and decodes a CustomBusInfoResp.
     */
    @POST("custom/query")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<CustomBusInfoResp>> getCustomBus(@HeaderMap Map<String, String> headerMap, @Body CustomBusInfoReq req);

}
