/*
 * Dialog button handler that recreates the splash activity, running its lifecycle again from
 * onCreate, whichever button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sydanix.easykannadatyping.activity.SplashActivity;

public class RecreateDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public RecreateDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            activity.recreate();
    }
}
