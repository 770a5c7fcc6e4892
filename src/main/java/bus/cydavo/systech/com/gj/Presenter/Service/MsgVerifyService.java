/*
 * Declares a Retrofit POST to message/valid that submits a MsgVerifyReq with per-call headers. The
 * reply payload is typed Object, so callers act on the CommonResp envelope rather than a model.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.MsgVerifyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgVerifyService {


    @POST("message/valid")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> msgVerify(@HeaderMap Map<String, String> headerMap, @Body MsgVerifyReq req);

}
