/*
 * Opens the how-to-use screen from the main activity on click. The activity itself is the
 * launching context, so the new screen joins its task.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.HowToUseActivity;
import com.sydanix.easykannadatyping.activity.MainActivity;

public class HowToUseListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public HowToUseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, HowToUseActivity.class));
    }
}
