/*
 * Click handler that forwards every tap on its view to the owning activity's back-press handling,
 * so the click acts like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.CustomThemeActivity;

public class BackPressListener implements View.OnClickListener {
    public final CustomThemeActivity customThemeActivity;

    public BackPressListener(CustomThemeActivity customThemeActivity) {
        this.customThemeActivity = customThemeActivity;
    }

    @Override
    public void onClick(View v) {
        this.customThemeActivity.onBackPressed();
    }
}
