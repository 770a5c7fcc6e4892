/*
 * Declares one Retrofit call that fetches a route as a bare RouteInfo, without a CommonResp
 * wrapper.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RouteInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RouteService {
    /**
     * lineName and isUpDown are sent as URL query parameters. Retrofit leaves out any parameter
     * whose value is null.
     */
    @POST("WifiBusInterface/transfer/line!getLine.action?/")
    Observable<RouteInfo> getBusLine(@Query("lineName") String str, @Query("isUpDown") String isUpDown);

}
