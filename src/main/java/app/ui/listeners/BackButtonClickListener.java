/*
 * Click handler that sends a view tap to the remove-ads activity's back handling, so the button
 * acts like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.RemoveAdsActivity;

public class BackButtonClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public BackButtonClickListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
