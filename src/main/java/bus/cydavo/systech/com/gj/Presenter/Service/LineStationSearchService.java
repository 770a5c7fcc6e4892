/*
 * Declares a Retrofit POST to travel/queryRealTimeBusStationLine that sends a LineStationSearchReq
 * and decodes a CommonResp of LineStation. No fixed headers are declared, so only the caller's
 * header map and the converter set them.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LineStation;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface LineStationSearchService {


    @POST("travel/queryRealTimeBusStationLine")
    Observable<CommonResp<LineStation>> getLines(@HeaderMap Map<String, String> headerMap, @Body LineStationSearchReq req);

}
