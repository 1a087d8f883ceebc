/*
 * Back control for the theme list screen; a click runs onBackPressed on the held
 * ThemeListActivity, matching the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class ThemeBackListener implements View.OnClickListener {

    public final ThemeListActivity activity;

    public ThemeBackListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
