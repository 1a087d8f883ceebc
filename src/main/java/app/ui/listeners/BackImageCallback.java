/*
 * Retrofit callback that stores the theme service's background image list on the splash screen and
 * saves it in preferences. A response with a body sets the static SplashActivity.backImages. When
 * the call fails, it logs the error and closes AdHelper's ad dialog.
 */
package app.ui.listeners;

import android.util.Log;

import com.sydanix.easykannadatyping.Application;
import com.sydanix.easykannadatyping.activity.SplashActivity;

import app.model2.ThemeStatus;
import ads.manager.AdHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackImageCallback implements Callback<ThemeStatus> {
    public final SplashActivity activity;

    public BackImageCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ThemeStatus> call, Response<ThemeStatus> response) {
        // Retrofit gives a null body for unsuccessful responses, so those leave backImages as it
        // was.
        if (response.body() != null) {
            SplashActivity.backImages = response.body().getBackImages();
            // The list and the preferences manager may both be null here, and putList runs only
            // when neither is.
            if (SplashActivity.backImages != null && Application.prefsManager != null) {
                Application.prefsManager.putList("back_image", SplashActivity.backImages);
            }
        }
    }

    @Override
    public void onFailure(Call<ThemeStatus> call, Throwable t) {
        Log.e("spideronerror: ", "" + t.getMessage());
        AdHelper.dismissAdDialog();
    }
}
