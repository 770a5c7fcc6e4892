/*
 * Declares a bodyless Retrofit POST that decodes a CommonResp of strings; the leading slash makes
 * the path resolve from the host root rather than below the base URL's path.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface AllLine2Service {


    @POST("/travel/queryBusLineList")
    Observable<CommonResp<List<String>>> getAll();

}
