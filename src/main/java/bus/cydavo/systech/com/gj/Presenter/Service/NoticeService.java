/*
 * Declares a Retrofit POST to notice/query that takes a header map merged with the fixed JSON
 * Content-Type and Accept headers. Like the other interfaces here, it yields an Observable that
 * performs the request only when subscribed.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.NoticeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NoticeResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface NoticeService {


    /**
     * Posts a NoticeReq and decodes a NoticeResp.
     */
    @POST("notice/query")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<NoticeResp>> notice(@HeaderMap Map<String, String> headerMap, @Body NoticeReq req);

}
