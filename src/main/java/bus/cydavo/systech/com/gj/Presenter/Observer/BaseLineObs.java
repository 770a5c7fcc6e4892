/*
 * Produces an Observable for the getLineData call of BaseLineService, which takes only the stored
 * headers and yields a CommonResp wrapping a list of BaseLineResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BaseLineResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.BaseLineService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseLineObs {
    public static Observable<CommonResp<List<BaseLineResp>>> getBaseLine(Context context){
        // Nothing is sent until something subscribes; subscribeOn keeps the call off the main
        // thread, and observeOn hands the list back to the main thread for UI updates.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(BaseLineService.class)
                .getLineData(HeaderSP.getHeaderMap(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
