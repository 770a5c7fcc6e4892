/*
 * Declares a Retrofit POST to travel/addCustomBus that submits a CustomBusReq with the caller's
 * headers. The reply payload is typed Object, so only the CommonResp envelope carries typed
 * fields.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CustomBusService {


    @POST("travel/addCustomBus")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> custom(@HeaderMap Map<String, String> headerMap, @Body CustomBusReq req);

}
