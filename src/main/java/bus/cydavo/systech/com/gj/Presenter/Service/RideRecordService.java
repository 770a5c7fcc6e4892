/*
 * Declares one Retrofit call that posts a RideRecordReq to travel/query. It returns one
 * RideRecordResp inside a CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RideRecordReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RideRecordResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 乘车记录
 */

public interface RideRecordService {
    /**
     * The whole request object is serialized as the JSON body. Any criteria the server reads must
     * be fields of RideRecordReq, because no path or query parameters are sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("travel/query")
    Observable<CommonResp<RideRecordResp>> getRideRecords(@HeaderMap Map<String,String> headerMap, @Body RideRecordReq req);
}
