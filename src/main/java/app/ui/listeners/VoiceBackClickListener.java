/*
 * Back button on the voice typing screen; it goes through onBackPressed, so it behaves the same as
 * the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceBackClickListener implements View.OnClickListener
{
    public final VoiceTypingActivity activity;

    public VoiceBackClickListener(VoiceTypingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
