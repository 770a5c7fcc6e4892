/*
 * Declares one Retrofit GET call that fetches weather as a bare WeatherResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.WeatherResp;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface WeatherService {

    /**
     * The id argument is added as the query parameter id. A null id drops that parameter from the
     * URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("apis/weather?")
    Observable<WeatherResp> getWeather(@Query("id") String str);
}
