/*
 * Retrofit declaration of a JSON POST to appUser/register that sends a RegisterReq.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RegisterReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 注册
 */
public interface RegisterService {

    /**
     * The data is typed Object, so the reply carries no typed payload; only its status and message
     * have a fixed shape.
     */
    @POST("appUser/register")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<Object>> register(@HeaderMap Map<String, String> headerMap, @Body RegisterReq req);

}
