/*
 * Declares a bodyless Retrofit POST to realTimeTram/getTramStatus with per-call headers. Its reply
 * decodes as a CommonResp whose payload is a String.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LocationService {


    @POST("realTimeTram/getTramStatus")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<String>> getTramStatus(@HeaderMap Map<String, String> headerMap);

}
