/*
 * Declares a Retrofit POST to feedback/queryFeedback that serializes a MyFeedbackReq and decodes a
 * CommonResp holding a list of MyFeedbackResp. The fixed JSON headers are merged with the caller's
 * header map for every request.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.MyFeedbackResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface MyFeedbackService {


    @POST("feedback/queryFeedback")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<List<MyFeedbackResp>>> getFeedbacks(@HeaderMap Map<String, String> headerMap, @Body MyFeedbackReq req);

}
