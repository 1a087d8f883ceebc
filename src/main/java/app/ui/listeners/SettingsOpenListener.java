/*
 * Opens the settings screen from the main activity when its view is clicked.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.SettingActivity;

import ads.manager.AppUtils;

public class SettingsOpenListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public SettingsOpenListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Clears the shared AppUtils.showAdOnResume flag before leaving, so it reads false until
        // something sets it again.
        AppUtils.showAdOnResume = false;
        this.mainActivity.startActivity(new Intent(this.mainActivity, SettingActivity.class));
    }
}
