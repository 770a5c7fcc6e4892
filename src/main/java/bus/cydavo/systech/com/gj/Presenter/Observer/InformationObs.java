/*
 * Fetches the information list from InformationService with the stored header map as the only
 * input, as an Observable of CommonResp wrapping a list of InformationResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.InformationService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationObs {
    public static Observable<CommonResp<List<InformationResp>>> getInfoObs(Context context) {
        // The Observable is cold: each subscription sends the request again on an io thread, with
        // results delivered on the main thread.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(InformationService.class)
                .getInfos(HeaderSP.getHeaderMap(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
