/*
 * Declares a Retrofit POST to the real-time line list that sends an ApplyReq body plus
 * caller-supplied headers and decodes a CommonResp of ApplyResp. Unlike most interfaces here, it
 * adds no fixed JSON headers.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.ApplyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ApplyResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface AllLineService {


    @POST("travel/queryRealTimeBusLineList")
    Observable<CommonResp<ApplyResp>> getRealTimeBusLines(@HeaderMap Map<String, String> headerMap, @Body ApplyReq req);

}
