/*
 * Uploads a single multipart part built by the caller. It is sent with the stored header map to
 * UploadService on the shared Retrofit, and the reply is a CommonResp wrapping UploadResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.UploadResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.UploadService;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadImageObs
{
    /**
     * 获取观察者
     *
     * @param context
     * @param body
     * @return
     */
    public static Observable<CommonResp<UploadResp>> getUploadObs(Context context, MultipartBody.Part body)
    {
        UploadService uploadService = RetrofitUtl.getInstance().getRetrofit().create(UploadService.class);
        // The upload runs on the I/O pool after subscription and reports its result on the Android
        // main thread.
        return uploadService.uploadImage(HeaderSP.getHeaderMap(context), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
