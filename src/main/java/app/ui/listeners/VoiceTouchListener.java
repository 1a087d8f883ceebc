/*
 * Returns false for every touch event, so touches pass on to the view's normal handling.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceTouchListener implements View.OnTouchListener
{
    public final VoiceTypingActivity activity;

    public VoiceTouchListener(VoiceTypingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
