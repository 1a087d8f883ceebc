/*
 * Opens RemoveAdsActivity from the main activity on click. No flags are set, so the main activity
 * stays on the back stack beneath it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.RemoveAdsActivity;

public class RemoveAdsListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public RemoveAdsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, RemoveAdsActivity.class));
    }
}
