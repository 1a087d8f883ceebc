/*
 * Cancel button of the theme dialog; it only dismisses the activity's dialog and saves no theme.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class ThemeListDismissListener implements View.OnClickListener
{
    public final ThemeListActivity activity;

    public ThemeListDismissListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
