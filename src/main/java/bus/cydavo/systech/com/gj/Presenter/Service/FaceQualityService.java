/*
 * Declares a Retrofit POST to appUser/picQualityDetected that sends a FaceQualityReq with the
 * caller's headers. The reply payload is typed Object, so callers read the outcome from the
 * CommonResp envelope.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceQualityReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface FaceQualityService {


    @POST("appUser/picQualityDetected")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> quality(@HeaderMap Map<String, String> headerMap, @Body FaceQualityReq req);

}
