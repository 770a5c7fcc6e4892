/*
 * Loads the subsection list from PieceLineService.getSubsection, sending only the HeaderSP header
 * map. It emits a CommonResp holding a List of SubsectionInfoResp.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.SubsectionInfoResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.PieceLineService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PieceLineObs {
    public static Observable<CommonResp<List<SubsectionInfoResp>>> getPiceLineObs(Context context) {
         // No request body is taken, so the context, used to read the headers, is the only input.
         // The list arrives on the main thread after the call runs on the io scheduler.
         return RetrofitUtl
                 .getInstance()
                 .getRetrofit()
                 .create(PieceLineService.class)
                 .getSubsection(
                 HeaderSP.getHeaderMap(context))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
    }
}
