/*
 * Declares one Retrofit multipart upload to file/upload. It returns a CommonResp wrapping an
 * UploadResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.UploadResp;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 上传图片
 */

public interface UploadService {
    @Multipart
    @POST("file/upload")
    Observable<CommonResp<UploadResp>> uploadImage(@HeaderMap Map<String,String> headerMap, @Part MultipartBody.Part headImg);
}
