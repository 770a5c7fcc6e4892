/*
 * Declares a Retrofit POST to lostAndFound/appList that serializes a LostListReq and decodes a
 * CommonResp of LostListResp. The fixed JSON headers accompany the caller's header map on each
 * request issued by subscribing.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LostListResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LostListService {


    @POST("lostAndFound/appList")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<LostListResp>> getLostList(@HeaderMap Map<String, String> headerMap, @Body LostListReq req);

}
