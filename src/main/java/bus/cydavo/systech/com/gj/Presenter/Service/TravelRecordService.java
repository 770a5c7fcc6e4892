/*
 * Declares one Retrofit call that posts a SatisfyBean to travel/updateTravelRecord. It returns a
 * CommonResp with an untyped payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.SatisfyBean;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 行程评价
 */

public interface TravelRecordService {
    /**
     * The SatisfyBean fields become the JSON body. Caller headers are added to the fixed JSON
     * headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("travel/updateTravelRecord")
    Observable<CommonResp<Object>> updateRecord(@HeaderMap Map<String,String> headerMap, @Body SatisfyBean satisfyBean);
}
