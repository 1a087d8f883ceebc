/*
 * Finishes the onboarding done screen by clearing the first-run flag and moving on. With no stored
 * permission or skip value on Android 6.0 or later, it opens the voice typing screen in permission
 * mode; otherwise it opens the main screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.sydanix.easykannadatyping.activity.DoneActivity;
import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class DoneButtonClickListener implements View.OnClickListener {
    public final DoneActivity activity;

    public DoneButtonClickListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefs.setFirstTime(false);
        // The joined string is empty only when both stored values are empty strings.
        if ((activity.prefs.getPermission() + activity.prefs.getSkip()).equals("")) {
            // Runtime permissions start above LOLLIPOP_MR1, at API 23, so older devices go
            // straight to the main screen.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent i = new Intent(activity, VoiceTypingActivity.class);
                i.putExtra("screen", "permission");
                activity.startActivity(i);
                // Every branch finishes this activity, so Back does not return to the done screen.
                activity.finish();
                return;
            }

            Intent i = new Intent(activity, MainActivity.class);
            activity.startActivity(i);
            activity.finish();
            return;
        }

        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
