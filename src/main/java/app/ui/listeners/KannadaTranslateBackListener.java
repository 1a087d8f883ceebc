/*
 * Back button handler for the translate screen; a click calls the activity's onBackPressed, giving
 * the same result as the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class KannadaTranslateBackListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public KannadaTranslateBackListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
