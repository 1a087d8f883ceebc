/*
 * Confirm button of the theme dialog. It closes the dialog, saves the chosen position through
 * AppPreferences.setDefaultCount, then applies that theme.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;

import ads.manager.AppPreferences;

public class ThemeChangeConfirmListener implements View.OnClickListener
{
    public final ThemeListActivity activity;
    public final int position;

    public ThemeChangeConfirmListener(ThemeListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // Saved before applying, so the stored choice already matches the theme being shown.
        AppPreferences.setDefaultCount(position);
        activity.applyTheme(position);
    }
}
