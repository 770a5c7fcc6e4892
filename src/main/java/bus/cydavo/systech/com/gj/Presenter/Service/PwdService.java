/*
 * Declares one Retrofit call that posts a PwdReq as JSON to appUser/retrievePassword. The result
 * is a CommonResp whose payload is untyped.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 忘记密码里面的修改密码
 */

public interface PwdService {
    /**
     * The payload type is Object, so callers can only check the CommonResp wrapper and not read
     * typed data from it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("appUser/retrievePassword")
    Observable<CommonResp<Object>> resetPwd(@HeaderMap Map<String, String> headerMap, @Body PwdReq req);
}
