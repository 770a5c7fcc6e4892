/*
 * Declares one Retrofit call that posts to appUser/resetFacePay with caller headers and no body.
 * It returns a CommonResp wrapping a ResetFacePayResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ResetFacePayResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 重置刷脸买单
 */

public interface ResetFacePayService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("appUser/resetFacePay")
    Observable<CommonResp<ResetFacePayResp>> resetFacePay(@HeaderMap Map<String,String> headerMap);
}
