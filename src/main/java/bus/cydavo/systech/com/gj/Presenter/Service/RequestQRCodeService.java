/*
 * Declares one Retrofit call that posts a RequestQRCodeReq to travel/queryQrCode. It returns an
 * Observable of a CommonResp wrapping a RequestQRCodeResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RequestQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.RequestQRCodeResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 请求二维码
 */

public interface RequestQRCodeService {
    /**
     * The request is sent only when the returned Observable is subscribed. Each new subscription
     * sends the request again.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("travel/queryQrCode")
    Observable<CommonResp<RequestQRCodeResp>> requestQRCode(@HeaderMap Map<String,String> headerMap, @Body RequestQRCodeReq requestQRCodeReq);
}
