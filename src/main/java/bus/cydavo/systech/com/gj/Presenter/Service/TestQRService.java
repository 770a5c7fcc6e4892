/*
 * Declares one Retrofit call that posts to bn/v1/getQrCode with no body.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.TestQRResp;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 测试二维码
 */

public interface TestQRService {
    /**
     * The response maps straight onto TestQRResp, with no CommonResp wrapper and no caller
     * headers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("bn/v1/getQrCode")
    Observable<TestQRResp> getQR();
}
