/*
 * Retrofit declaration of a JSON POST to appUser/login that sends a LoginBodyReq and returns a
 * LoginResp wrapped in CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.LoginResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 登录 (password or SMS code)
 */
public interface LoginService {

    /**
     * Per-call headers come from the map and are added to the two fixed JSON headers; the request
     * is sent only on subscription.
     */
    @POST("appUser/login")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<LoginResp>> login(@HeaderMap Map<String, String> headerMap, @Body LoginBodyReq req);

}
