/*
 * Skip button for first-run voice typing. It logs an Answers content view event and stores the
 * "Skip" preference. It then opens the theme list with a screen extra of "voice" and finishes this
 * activity together with the ones below it in its task.
 */
package app.ui.listeners;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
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
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("First time skip voice typing"));
        activity.preferences.setSkip("Skip");
        Intent intent = new Intent(activity, ThemeListActivity.class);
        intent.putExtra("screen", "voice");
        activity.startActivity(intent);
        // finishAffinity also finishes the activities below this one with the same affinity, so
        // Back from the theme list cannot return to them.
        activity.finishAffinity();
    }
}
