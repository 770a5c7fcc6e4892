/*
 * Declares a bodyless Retrofit POST that fetches real-time bus stations and decodes a CommonResp
 * of a BusStationResp list. Each call's headers are the fixed JSON pair plus the entries in the
 * caller's header map.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusStationResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BusStationsService {


    @POST("travel/queryRealTimeBusStationList")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<List<BusStationResp>>> getBusStations(@HeaderMap Map<String, String> headerMap);

}
