package bus.cydavo.systech.com.gj.Model.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp client of the Retrofits that don't go through RetrofitUtl (bus positions, weather).
 */
public class CertificationUtil {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getCertification() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
