/*
 * Declares a Retrofit POST to file/upload whose body is a plain String, so its encoding on the
 * wire is left to the converter Retrofit was built with. The reply decodes as a CommonResp of
 * FileResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FileResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface FileService {


    @POST("file/upload")
    @Headers({"Content-Type: application/json","Accept: application/json",})
    Observable<CommonResp<FileResp>> uploadFile(@HeaderMap Map<String, String> headerMap, @Body String fileReq);

}
