/*
 * Delayed task posted by InputMethodCheckListener. When it runs, it starts TransparentActivity
 * from the TakePermission activity held by that listener, which serves as both the intent context
 * and the launcher.
 */
package app.ui.listeners;

import android.content.Intent;

import com.sydanix.easykannadatyping.activity.TransparentActivity;

public class OpenTransparentRunnable implements Runnable {

    public final InputMethodCheckListener listener;

    public OpenTransparentRunnable(InputMethodCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.permission, TransparentActivity.class);
        listener.permission.startActivity(intent);
    }
}
