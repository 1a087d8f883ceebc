/*
 * Calls the transparent activity's onBackPressed, letting a posted task close it the same way the
 * Back key would.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.TransparentActivity;

public class TransparentBackRunnable implements Runnable
{
    public final TransparentActivity activity;

    public TransparentBackRunnable(TransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
