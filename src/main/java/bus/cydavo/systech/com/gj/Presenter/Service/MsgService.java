/*
 * Declares a Retrofit POST to message/send that submits a MsgReq with the caller's headers. The
 * reply payload is typed Object, leaving the CommonResp envelope as the typed part of the
 * response.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgService {


    @POST("message/send")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> sendMessage(@HeaderMap Map<String, String> headerMap, @Body MsgReq req);

}
