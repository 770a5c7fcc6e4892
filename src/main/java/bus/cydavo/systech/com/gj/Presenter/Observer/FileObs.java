/*
 * Builds an Observable for the uploadFile call of FileService, passing the stored headers and an
 * appId string and returning a CommonResp carrying a FileResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.FileResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.FileService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileObs {
    public static Observable<CommonResp<FileResp>> getFileObs(Context context, String appId) {
        // Apart from the headers, only the appId string is passed, and FileService decides how it
        // is sent. The call runs on subscription, on an io thread.
        return RetrofitUtl.getInstance().getRetrofit()
                .create(FileService.class)
                .uploadFile(HeaderSP.getHeaderMap(context), appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
