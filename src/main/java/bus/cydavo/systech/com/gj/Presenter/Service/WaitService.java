/*
 * Declares one Retrofit call that fetches bus waiting data as a bare WaittingBus object.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.WaittingBus;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WaitService {
    /**
     * All four values are strings sent as query parameters. Numbers such as a station index must
     * be converted by the caller first.
     */
    @POST("WifiBusInterface/transfer/bus!getBusWaiting.action?")
    Observable<WaittingBus> getBusWaiting(@Query("lineName") String lineName, @Query("isUpDown") String isUpDown
            , @Query("stationNum") String stationNum, @Query("len") String len);

}
