/*
 * Declares a bodyless Retrofit POST to appTidings/appQueryTidings that decodes a CommonResp
 * holding a list of InformationResp. Headers are the fixed JSON pair plus the caller's map.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface InformationService {


    @POST("appTidings/appQueryTidings")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<List<InformationResp>>> getInfos(@HeaderMap Map<String, String> headerMap);
}
