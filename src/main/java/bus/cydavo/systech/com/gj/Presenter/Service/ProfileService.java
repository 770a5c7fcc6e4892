/*
 * Retrofit declaration of a JSON POST to appUser/queryUserInfo that returns the user's profile in
 * CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ProfileResp;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 用户信息
 */
public interface ProfileService {

    /**
     * It takes no body, so whatever selects the user has to travel in the header map.
     */
    @POST("appUser/queryUserInfo")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<ProfileResp>> getProfile(@HeaderMap Map<String, String> headerMap);

}
