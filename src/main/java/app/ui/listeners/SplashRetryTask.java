/*
 * Runnable that always advances the splash screen through navigateNext when it runs.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.SplashActivity;

public class SplashRetryTask implements Runnable {
    public final SplashActivity activity;

    public SplashRetryTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}
