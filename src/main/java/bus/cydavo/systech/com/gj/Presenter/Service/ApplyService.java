/*
 * Declares a Retrofit POST to lostAndFound/add that serializes an ApplyReq as the body and decodes
 * a CommonResp of ApplyResp. The fixed JSON Content-Type and Accept headers go with every call,
 * alongside whatever entries the caller puts in the header map.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ApplyService {


    @POST("lostAndFound/add")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<ApplyResp>> apply(@HeaderMap Map<String, String> headerMap, @Body ApplyReq req);

}
