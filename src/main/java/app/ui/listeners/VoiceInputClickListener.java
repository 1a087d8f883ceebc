/*
 * Sends each click on its view to the translate activity's startVoiceInput; the activity is the
 * only state it holds.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class VoiceInputClickListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public VoiceInputClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startVoiceInput();
    }
}
