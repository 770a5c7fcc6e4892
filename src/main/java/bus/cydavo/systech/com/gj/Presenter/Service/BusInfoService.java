/*
 * Declares a Retrofit GET that sends lineNo as a query parameter and decodes a bare list of
 * BusInfoResp, without the CommonResp wrapper the other interfaces here use.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusInfoResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BusInfoService {


    @GET("BusService/services/BusService/getBusInfoByLineNo?")
    Observable<List<BusInfoResp>> getBusInfo(@Query("lineNo") String lineNo);

}
