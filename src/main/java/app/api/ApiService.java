/*
 * Retrofit endpoints whose URL is passed per call: a form POST of a package name yielding
 * ThemeStatus, and a GET yielding ThemeConfig.
 */
package app.api;

import app.model2.ThemeConfig;
import app.model2.ThemeStatus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    @FormUrlEncoded
    Call<ThemeStatus> postPackage(@Url String url, @Field("Package_name") String packageName);

    @GET Call<ThemeConfig> fetchData(@Url String url);

}
