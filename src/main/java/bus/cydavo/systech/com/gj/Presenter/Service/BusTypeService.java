/*
 * Declares a bodyless Retrofit POST to travel/queryBusType whose reply decodes as a CommonResp of
 * a BusTypeResp list. The request is only issued once the returned Observable is subscribed.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusTypeResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BusTypeService {


    @POST("travel/queryBusType")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<List<BusTypeResp>>> busType(@HeaderMap Map<String, String> headerMap);

}
