/*
 * Resets the translate screen on click: both text fields are emptied, the voice button is shown,
 * and the eraser, speak, copy and share buttons are hidden because there is no text left for them
 * to act on.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class ClearTextListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public ClearTextListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputEditText.setText("");
        activity.resultEditText.setText("");
        activity.eraserButton.setVisibility(View.GONE);
        activity.voiceButton.setVisibility(View.VISIBLE);
        activity.speakInputButton.setVisibility(View.GONE);
        activity.copyButton.setVisibility(View.GONE);
        activity.shareButton.setVisibility(View.GONE);
        activity.speakResultButton.setVisibility(View.GONE);
    }
}
