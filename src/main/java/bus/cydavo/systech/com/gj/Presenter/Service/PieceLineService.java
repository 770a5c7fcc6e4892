/*
 * Declares one Retrofit call that fetches a list of SubsectionInfoResp items inside a CommonResp.
 * It sends only headers, with no request body.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.SubsectionInfoResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 分段码查询
 */

public interface PieceLineService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("travel/queryGpsInfo")
    Observable<CommonResp<List<SubsectionInfoResp>>> getSubsection(@HeaderMap Map<String,String> headerMap);
}
