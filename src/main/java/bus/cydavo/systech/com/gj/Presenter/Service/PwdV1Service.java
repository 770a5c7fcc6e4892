/*
 * Declares one Retrofit call that posts a PwdV1Req to appUser/v1/updatePassword. It returns a
 * CommonResp with an untyped payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.PwdV1Req;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 更新密码
 */

public interface PwdV1Service {
    /**
     * This method shares its name resetPwd with PwdService but targets a different path and
     * request type. Which one runs depends on the interface the caller built.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("appUser/v1/updatePassword")
    Observable<CommonResp<Object>> resetPwd(@HeaderMap Map<String, String> headerMap, @Body PwdV1Req req);
}
