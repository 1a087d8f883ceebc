/*
 * Runnable that advances the splash screen only while screenState is still empty; any non-empty
 * state makes it do nothing.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.SplashActivity;

public class SplashTimeoutTask implements Runnable {
    public final SplashActivity activity;

    public SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.screenState.equals("")) {
            activity.navigateNext();
        }
    }
}
