/*
 * Posted task that closes the exit screen with finishAffinity, which also finishes the activities
 * beneath it in the same task.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.ExitActivity;

public class ExitRunnable implements Runnable {
    public final ExitActivity activity;

    public ExitRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAffinity();
    }
}
