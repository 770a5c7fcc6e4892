/*
 * Fetches weather for a city through a Retrofit built here rather than taken from RetrofitUtl.
 * Gson parses the reply into WeatherResp, and the RxJava adapter lets WeatherService return an
 * Observable. The HTTP client comes from CertificationUtil, and no header map is sent.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import bus.cydavo.systech.com.gj.Model.Bean.Response.WeatherResp;
import bus.cydavo.systech.com.gj.Model.Utils.CertificationUtil;
import bus.cydavo.systech.com.gj.Presenter.Service.WeatherService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherObs
{
    public static Observable<WeatherResp> getWeatherObs(final String city)
    {
        //使用retrofit创建链式调用对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.help.bj.cn/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(CertificationUtil.getCertification())
                .build();

        //创建存放接口的service
        WeatherService service = retrofit.create(WeatherService.class);

        //创建被观察者
        Observable<WeatherResp> observable = service.getWeather(city).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Every call builds a new Retrofit. The returned Observable runs its request on the I/O
        // pool and emits on the main thread.
        return observable;
    }
}
