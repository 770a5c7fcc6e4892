/*
 * Returns an Observable of the schedule list wrapped in CommonResp. The caller supplies only a
 * Context, which is used to read the header map from HeaderSP, and no request body is sent.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.Schedule;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.ScheduleService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//时间表接口
public class ScheduelObs
{
    public static Observable<CommonResp<List<Schedule>>> getScheduel(Context context)
    {
        ScheduleService service = RetrofitUtl.getInstance().getRetrofit().create(ScheduleService.class);
        // The request starts only on subscribe, runs on the I/O pool and delivers its results on
        // the main thread.
        return service.getSchedule(HeaderSP.getHeaderMap(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
