/*
 * Makes the guide layout visible, then posts a DelayedHideRunnable to hide it 1500 ms later.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceShowRunnable implements Runnable
{
    public final VoiceTypingActivity activity;

    public VoiceShowRunnable(VoiceTypingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.guideLayout.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DelayedHideRunnable(this), 1500);
    }
}
