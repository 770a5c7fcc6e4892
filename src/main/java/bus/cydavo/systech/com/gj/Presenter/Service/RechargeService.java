package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 充值下单; data is the Alipay order string or the WeChat pay params as JSON text
 */
public interface RechargeService {

    @POST("wallet/recharge")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<String>> recharge(@HeaderMap Map<String, String> headerMap, @Body RechargeReq req);

}
