/*
 * Retrofit declaration of a JSON POST to feedback/queryFeedbackInfo that returns the detail of a
 * feedback entry wrapped in CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FeedbackInfoResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 反馈详情
 */
public interface FeedbackInfoService {

    /**
     * Headers from the map are sent along with the two fixed JSON headers, and the request body is
     * serialized by the creating Retrofit's converter.
     */
    @POST("feedback/queryFeedbackInfo")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<FeedbackInfoResp>> getFeedbackInfo(@HeaderMap Map<String, String> headerMap, @Body FeedbackInfoReq req);

}
