/*
 * Declares a Retrofit POST to travel/queryBranchs that sends a NetworkReq and decodes a CommonResp
 * of NetworkResp. Unlike most interfaces here, it takes no header map, so only the fixed JSON
 * headers are sent.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.NetworkResp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface NetworkService {


    @POST("travel/queryBranchs")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<NetworkResp>> getNetworks(@Body NetworkReq req);

}
