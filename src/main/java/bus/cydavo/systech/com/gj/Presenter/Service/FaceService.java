/*
 * Declares a Retrofit POST to appUser/personVerify that sends a FaceReq with per-call headers. Its
 * reply decodes as a CommonResp whose payload is a single String.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.FaceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface FaceService {


    @POST("appUser/personVerify")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<String>> faceRecognize(@HeaderMap Map<String, String> headerMap, @Body FaceReq req);

}
