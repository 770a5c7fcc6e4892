/*
 * Declares a Retrofit GET that substitutes the int page and pageSize into the path and decodes a
 * CommonResp of an InvoiceBean list. The leading slash resolves the path from the host root, and
 * no per-call headers are accepted.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

public interface InvoiceHistoryService {


    @GET("/invoice/history/list/{page}/{pageSize}")
    @Headers({"Accept: application/json",})
    Observable<CommonResp<List<InvoiceBean>>> queryHistory(@Path("page") int page, @Path("pageSize") int pageSize);
}
