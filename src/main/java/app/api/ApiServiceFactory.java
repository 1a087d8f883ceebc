/*
 * Creates ApiService from the shared Retrofit; baseurl counts only on first use.
 */
package app.api;

public class ApiServiceFactory {
    public static ApiService createService(String baseurl) {
        return ApiClient.getRetrofit(baseurl).create(ApiService.class);
    }
}
