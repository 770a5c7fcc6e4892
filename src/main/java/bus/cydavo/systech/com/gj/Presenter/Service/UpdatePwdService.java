/*
 * Declares one Retrofit call that posts an UpdatePwdReq to appUser/updatePassword. It returns a
 * CommonResp with an untyped payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.UpdatePwdReq;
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

public interface UpdatePwdService {
    /**
     * This path has no v1 segment, unlike PwdV1Service, so the two interfaces reach separate
     * endpoints.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("appUser/updatePassword")
    Observable<CommonResp<Object>> updatePwd(@HeaderMap Map<String,String> headerMap, @Body UpdatePwdReq updatePwdReq);
}
