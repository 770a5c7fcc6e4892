/*
 * Declares a bodyless Retrofit POST that fetches line data and decodes a CommonResp holding a list
 * of BaseLineResp. The only per-call input is the header map, which is merged with the fixed JSON
 * headers.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BaseLineResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BaseLineService {


    @POST("realTimeTram/getLineData")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<List<BaseLineResp>>> getLineData(@HeaderMap Map<String, String> headerMap);

}
