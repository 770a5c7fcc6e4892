/*
 * Declares a Retrofit POST to travel/queryLines that serializes a LinesReq and decodes a
 * CommonResp of LinesResp. Each call sends the fixed JSON headers together with the entries of the
 * supplied header map.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LinesResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LineService {


    @POST("travel/queryLines")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<LinesResp>> getLines(@HeaderMap Map<String, String> headerMap, @Body LinesReq req);

}
