/*
 * Declares a Retrofit POST to travel/queryRealTimeBusLineByStationName that serializes a
 * GetLineByStationReq and decodes a CommonResp of GetLineByStationResp. The fixed JSON headers are
 * merged with the caller's header map, and the request runs only on subscription.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.GetLineByStationResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface GetLineByStationService {


    @POST("travel/queryRealTimeBusLineByStationName")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<GetLineByStationResp>> getLine(@HeaderMap Map<String, String> headerMap, @Body GetLineByStationReq req);

}
