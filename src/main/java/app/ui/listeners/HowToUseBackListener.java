/*
 * Click handler for the how-to-use screen's back control; it delegates to onBackPressed, so it
 * behaves the same as the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.HowToUseActivity;

public class HowToUseBackListener implements View.OnClickListener {
    public final HowToUseActivity activity;

    public HowToUseBackListener(HowToUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
