/*
 * Declares one Retrofit call that posts a RebindReq as JSON to appUser/modifyPhoneNo. It returns a
 * CommonResp with an untyped payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RebindReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 重新绑定
 */

public interface RebindService {
    /**
     * Headers from the caller's map are added to the fixed JSON headers on each request. The path
     * is relative to the base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("appUser/modifyPhoneNo")
    Observable<CommonResp<Object>> rebindTel(@HeaderMap Map<String,String> headerMap, @Body RebindReq rebindReq);
}
