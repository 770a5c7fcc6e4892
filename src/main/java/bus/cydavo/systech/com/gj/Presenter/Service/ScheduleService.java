/*
 * Declares one Retrofit call that fetches a list of Schedule entries inside a CommonResp. It sends
 * only caller headers.
 */
package bus.cydavo.systech.com.gj.Presenter.Service;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.Schedule;

import java.util.List;
import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 发车时刻表
 */

public interface ScheduleService {
    /**
     * There is no request body, so any selection of the timetable has to come from the headers or
     * the server's defaults.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("realTimeTram/ getStartTimetable")
    Observable<CommonResp<List<Schedule>>> getSchedule(@HeaderMap Map<String,String> headerMap);
}
