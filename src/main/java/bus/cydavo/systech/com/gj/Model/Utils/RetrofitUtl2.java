/*
 * Holds one lazily built Retrofit with the default OkHttp client, plain Gson conversion and RxJava
 * call adapters, without RetrofitUtl's interceptor, timeouts or type adapter factory.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import bus.cydavo.systech.com.gj.Model.API.API;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the WifiBusInterface calls, which send no headers. Its base URL is the same setting
 * as RetrofitUtl's.
 */
public class RetrofitUtl2 {
    private static RetrofitUtl2 instance;
    private final Retrofit retrofit;

    private RetrofitUtl2() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gj.base_url", API.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitUtl2 getInstance() {
        if (instance == null) {
            instance = new RetrofitUtl2();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
