/*
 * Declares a bodyless Retrofit POST to travel/queryRealTimeBusLineList, the path AllLineService
 * calls with a body. Here the reply is decoded as a CommonResp of a BusLineResp list, and only the
 * header map varies per call.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BusLineService {


    @POST("travel/queryRealTimeBusLineList")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<List<BusLineResp>>> getBusLines(@HeaderMap Map<String, String> headerMap);

}
