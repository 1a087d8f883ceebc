package app.ui.listeners;

import app.analytics.event.log.EventBuilder;
import app.analytics.event.log.Tracker;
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
            Tracker.getInstance().logEvent(new EventBuilder().putContentName("First time click next without theme selection"));

        }
        Intent activity1 = new Intent(activity, MainActivity.class);
        activity1.putExtra("screen", "voice");
        activity.startActivity(activity1);
        activity.finish();
    }
}
