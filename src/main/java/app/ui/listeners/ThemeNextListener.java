/*
 * Leaves the theme list for MainActivity, passing the extra screen=voice. When the activity's
 * lastAction is empty, a content-view event is logged to Answers before leaving.
 */
package app.ui.listeners;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class ThemeNextListener implements View.OnClickListener {
    public final ThemeListActivity activity;

    public ThemeNextListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.lastAction.equals("")) {
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("First time click next without theme selection"));

        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("screen", "voice");
        activity.startActivity(intent);
        // Finishing removes the theme list from the back stack, so pressing back in MainActivity
        // does not return to it.
        activity.finish();
    }
}
