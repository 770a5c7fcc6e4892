/*
 * Declares one Retrofit call that asks the server about a phone number. It posts an
 * IsRegisteredReq as JSON and returns an Observable of a CommonResp wrapping an IsRegisteredResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.IsRegisteredReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.IsRegisteredResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 查询手机号是否已注册
 */

public interface PhoneIsRegisteredService {
    /**
     * The path has no leading slash, so it is appended to the base URL's path. Per-call headers
     * come from the map and the JSON headers are fixed.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("appUser/isRegister")
    Observable<CommonResp<IsRegisteredResp>> isRegisteredTel(@HeaderMap Map<String,String> headerMap, @Body IsRegisteredReq tel);
}
