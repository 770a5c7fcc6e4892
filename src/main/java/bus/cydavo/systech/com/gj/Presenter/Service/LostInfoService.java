/*
 * Declares a Retrofit POST to lostAndFound/query that serializes a LostInfoReq and decodes a
 * CommonResp of LostInfoResp. The fixed JSON headers accompany the caller's header map, and
 * nothing is sent until the Observable is subscribed.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostInfoResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LostInfoService {


    @POST("lostAndFound/query")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<LostInfoResp>> getLostInfo(@HeaderMap Map<String, String> headerMap, @Body LostInfoReq req);
}
