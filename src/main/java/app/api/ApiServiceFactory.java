package app.api;

import retrofit2.Retrofit;

public class ApiServiceFactory {
    public static ApiService createService(String baseurl) {
        Retrofit retrofit = ApiClient.getRetrofit(baseurl);
        return retrofit.create(ApiService.class);
    }
}
