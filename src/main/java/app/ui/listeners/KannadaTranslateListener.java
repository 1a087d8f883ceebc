/*
 * Starts the KannadaTranslate activity from the main activity when its view is clicked. No extras
 * are passed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;
import com.sydanix.easykannadatyping.activity.MainActivity;

public class KannadaTranslateListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public KannadaTranslateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, KannadaTranslate.class));
    }
}
