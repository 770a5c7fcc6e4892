/*
 * Declares a Retrofit POST to appUser/modify that sends a ModifyInfoReq with per-call headers. The
 * reply payload is typed Object, so only the CommonResp envelope is read in typed form.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ModifyInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ModifyService {


    @POST("appUser/modify")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> modify(@HeaderMap Map<String, String> headerMap, @Body ModifyInfoReq req);

}
