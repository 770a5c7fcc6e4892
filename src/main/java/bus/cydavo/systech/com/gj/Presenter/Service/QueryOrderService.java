/*
 * Declares one Retrofit GET call that loads one page of BillingBean orders inside a CommonResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The page number is written into the path, so page 2 requests /invoice/list/2 from the host root.
 * The leading slash bypasses the base URL's path.
 */
public interface QueryOrderService {

    // 分页查询开票订单列表
    @Headers("Accept: application/json")
    @GET("/invoice/list/{page}")
    Observable<CommonResp<List<BillingBean>>> queryOrder(@Path("page") int page);
}
