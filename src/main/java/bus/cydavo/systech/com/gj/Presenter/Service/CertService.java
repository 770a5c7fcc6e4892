/*
 * Declares a Retrofit POST that sends a CertReq to appUser/realNameVerify with per-call headers.
 * The reply payload is typed Object, so callers work with the CommonResp envelope rather than a
 * dedicated model.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CertReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CertService {


    @POST("appUser/realNameVerify")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> certify(@HeaderMap Map<String, String> headerMap, @Body CertReq req);

}
