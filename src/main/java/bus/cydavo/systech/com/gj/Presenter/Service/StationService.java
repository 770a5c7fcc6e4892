/*
 * Declares one Retrofit call that posts to travel/querySites and returns a CommonResp wrapping a
 * SiteResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.SiteResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface StationService {
    /**
     * The body is typed as Object, so the JSON converter serializes whatever object the caller
     * passes. Its shape is not checked at compile time.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("travel/querySites")
    Observable<CommonResp<SiteResp>> querySites(@HeaderMap Map<String,String> headerMap, @Body Object s);
}
