/*
 * Declares a bodyless Retrofit POST to index/v1/query that decodes a CommonResp of HomeResp. The
 * header map is the only per-call input.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.HomeResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeService {


    @POST("index/v1/query")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<HomeResp>> getHome(@HeaderMap Map<String, String> headerMap);

}
