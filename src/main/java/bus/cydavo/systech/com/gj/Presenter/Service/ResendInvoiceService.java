/*
 * Declares one Retrofit call that posts a SendInvoiceReq as JSON to /invoice/send. It returns a
 * CommonResp with an untyped payload.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.SendInvoiceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * This call takes no header map, so only the fixed JSON headers are sent. The leading slash
 * resolves the path from the host root.
 */
public interface ResendInvoiceService {

    // 重发发票
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/invoice/send")
    Observable<CommonResp<Object>> reSendInvoice(@Body SendInvoiceReq tel);
}
