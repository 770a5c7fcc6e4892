/*
 * Retrofit declaration of a JSON POST to feedback/add that submits a feedback entry and returns a
 * FeedbackResp wrapped in CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FeedbackResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 意见反馈
 */
public interface FeedbackService {

    /**
     * The returned Observable is cold, so the request is sent only when someone subscribes, as
     * FeedbackBusiness does.
     */
    @POST("feedback/add")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<FeedbackResp>> feedback(@HeaderMap Map<String, String> headerMap, @Body FeedbackReq req);

}
