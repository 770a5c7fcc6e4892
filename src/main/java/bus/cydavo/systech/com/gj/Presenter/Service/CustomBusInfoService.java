package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CustomBusInfoReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CustomBusInfoResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CustomBusInfoService {


    /**
     * The method name notice is shared with CustomBusListService and NoticeService. They differ
     * only by path and by request and response types.
     */
    @POST("custom/query")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<CustomBusInfoResp>> notice(@HeaderMap Map<String, String> headerMap, @Body CustomBusInfoReq req);

}
