/*
 * Builds a single shared Retrofit over one OkHttp client with long connect, read and write
 * timeouts, delivering callbacks on the Android main thread; callers get service proxies from it
 * through ApiServiceFactory.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofit;
    public static final OkHttpClient httpClient =
            new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(650, TimeUnit.SECONDS)
                    .build();

    public static Retrofit getRetrofit(String baseurl) {
        // Only the first call builds; later calls return the cached instance and ignore their
        // baseurl argument.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(baseurl)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post) // as Retrofit on Android: callbacks on the main thread
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
