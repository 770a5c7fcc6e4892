/*
 * Declares one Retrofit call that returns a bare list of LineState objects for one line.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineState;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RouteStateService {
    /**
     * The two query strings go in the URL, not the body. The response JSON must be an array to map
     * onto the List.
     */
    @POST("WifiBusInterface/transfer/bus!queryRoadState.action?/")
    Observable<List<LineState>> getLineState(@Query("lineName") String lineName, @Query("isUpDown") String isUpDown);

}
