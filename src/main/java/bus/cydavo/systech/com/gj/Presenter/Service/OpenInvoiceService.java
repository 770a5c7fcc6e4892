/*
 * Declares the Retrofit calls for issuing an invoice and for a fuzzy company lookup. Each posts
 * its request object as a JSON body and returns an RxJava Observable that emits the parsed
 * CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Request.CompanyReq;
import bus.cydavo.systech.com.gj.Model.Bean.Request.OpenInvoiceReq;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CompanyBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Both paths start with a slash, so Retrofit resolves them from the host root and ignores any path
 * in the base URL.
 */
public interface OpenInvoiceService {

    // 开票
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/invoice/open")
    Observable<CommonResp<Object>> openInvoice(@Body OpenInvoiceReq req);

    // 模糊查询单位
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/invoice/fuzzy")
    Observable<CommonResp<List<CompanyBean>>> queryCompany(@Body CompanyReq req);
}
