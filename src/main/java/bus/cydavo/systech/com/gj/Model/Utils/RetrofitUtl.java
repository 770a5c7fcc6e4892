/*
 * Builds one shared Retrofit on first use: its OkHttp client adds ParamsInterceptor and 15-second
 * connect and read timeouts, and its Gson converter registers GsonTypeAdapterFactory.
 * createService makes service interfaces on that instance, and executeCall subscribes an
 * Observable on the IO scheduler and delivers its events on the Android main thread.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import bus.cydavo.systech.com.gj.Model.API.API;
import bus.cydavo.systech.com.gj.Model.adpter.GsonTypeAdapterFactory;
import bus.cydavo.systech.com.gj.network.base.interceptor.ParamsInterceptor;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit of the app's own backend. The base URL is the system property gj.base_url, API.BASE_URL
 * when it is not set.
 */
public class RetrofitUtl {
    /**
     * getInstance creates it lazily and is synchronized, so two threads cannot build separate
     * clients.
     */
    private static RetrofitUtl instance;
    private final Retrofit retrofit;

    private RetrofitUtl() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamsInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // The property is read only once, at construction, so a later change does not reach the
        // existing instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gj.base_url", API.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitUtl getInstance() {
        if (instance == null) {
            instance = new RetrofitUtl();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static <T> T createService(Class<T> service) {
        return getInstance().getRetrofit().create(service);
    }

    /**
     * The call runs off the caller's thread, and the subscriber can touch views directly.
     */
    public static <T> void executeCall(Observable<T> observable, Subscriber<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
