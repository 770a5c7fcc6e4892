/*
 * Declares a Retrofit POST to travel/queryCustomBusList that serializes a CustomBusListReq and
 * decodes a CommonResp of CustomBusListResp. The fixed JSON headers are combined with the header
 * map supplied on each call, and nothing is sent until the Observable is subscribed.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusListReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusListResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CustomBusListService {


    @POST("travel/queryCustomBusList")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<CustomBusListResp>> getCustomBusList(@HeaderMap Map<String, String> headerMap, @Body CustomBusListReq req);

}
