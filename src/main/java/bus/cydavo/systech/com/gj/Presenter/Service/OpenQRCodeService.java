/*
 * Declares one Retrofit call that posts an OpenQRCodeReq as JSON to travel/openQrCode. It returns
 * an Observable of a CommonResp wrapping an OpenQRCodeResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.OpenQRCodeResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 开启二维码
 */

public interface OpenQRCodeService {
    /**
     * The caller's headerMap entries are sent alongside these fixed JSON headers. Retrofit rejects
     * a null map, so callers pass an empty map instead.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("travel/openQrCode")
    Observable<CommonResp<OpenQRCodeResp>> openQRCode(@HeaderMap Map<String,String> headerMap, @Body OpenQRCodeReq openQRCodeReq);
}
