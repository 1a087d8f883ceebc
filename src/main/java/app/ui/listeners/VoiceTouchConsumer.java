/*
 * Returns true for every touch event, consuming it so the attached view does no handling of its
 * own.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceTouchConsumer implements View.OnTouchListener
{
    public final VoiceTypingActivity activity;

    public VoiceTouchConsumer(VoiceTypingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
