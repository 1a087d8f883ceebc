package app.ui.listeners;

import app.analytics.event.log.EventBuilder;
import app.analytics.event.log.Tracker;
import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;
import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceSkipClickListener implements View.OnClickListener
{
    public final VoiceTypingActivity activity;

    public VoiceSkipClickListener(VoiceTypingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().logEvent(new EventBuilder().putContentName("First time skip voice typing"));
        activity.preferences.setSkip("Skip");
        Intent intent = new Intent(activity, ThemeListActivity.class);
        intent.putExtra("screen", "voice");
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
