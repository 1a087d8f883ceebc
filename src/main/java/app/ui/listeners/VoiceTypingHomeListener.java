/*
 * Opens the voice typing screen from the main activity when its view is clicked. It passes the
 * extra "screen" with the value "home" to the started activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceTypingHomeListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public VoiceTypingHomeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(this.mainActivity, VoiceTypingActivity.class);
        newIntent.putExtra("screen", "home");
        this.mainActivity.startActivity(newIntent);
    }
}
