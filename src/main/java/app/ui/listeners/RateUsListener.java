/*
 * Handles the rate choice. It stores "RateUs" through AppPreferences.setRateUsPopUp and opens the
 * store page for the app's own package. It then closes the dialog and lets the main activity
 * continue.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;

import ads.manager.AppPreferences;
import ads.manager.AppUtils;

public class RateUsListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public RateUsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setRateUsPopUp("RateUs");
        AppUtils.openPlayStore(this.mainActivity, this.mainActivity.getPackageName());
        this.mainActivity.rateDialog.dismiss();
        this.mainActivity.proceed();
    }
}
