/*
 * Asks the voice typing activity to check the record permission. The only local effect is a log
 * line when that check returns true.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoicePermissionClickListener implements View.OnClickListener
{
    public final VoiceTypingActivity activity;

    public VoicePermissionClickListener(VoiceTypingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkRecordPermission()) {
            Log.e("CheckPermission", "granted123");
        }
    }
}
