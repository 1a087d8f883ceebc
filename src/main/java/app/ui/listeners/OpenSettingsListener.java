/*
 * Leaves the floating overlay to open the settings screen. It detaches the overlay and starts the
 * settings activity in a new task. It then resets the overlay to its collapsed, hidden state by
 * hiding both views and clearing the service's expanded flag.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;
import com.sydanix.easykannadatyping.activity.SettingActivity;

public class OpenSettingsListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View collapseView;
    public final View expandView;

    public OpenSettingsListener(CBTranslatorWatcherService service, View collapseView, View expandView) {
        this.service = service;
        this.collapseView = collapseView;
        this.expandView = expandView;
    }

    @Override
    public void onClick(View v) {
        if (this.service.overlayView.getParent() != null) {
            this.service.windowManager.removeViewImmediate(this.service.overlayView);
        }
        Intent intentSettings = new Intent(this.service.getApplicationContext(), SettingActivity.class);
        intentSettings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service's
        // application context, which has no task of its own.
        intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.getApplicationContext().startActivity(intentSettings);
        this.collapseView.setVisibility(View.GONE);
        this.expandView.setVisibility(View.GONE);
        this.service.expanded = false;
        if (this.service.overlayView.getParent() != null) {
            this.service.windowManager.removeViewImmediate(this.service.overlayView);
        }
    }
}
