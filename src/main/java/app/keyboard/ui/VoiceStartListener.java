/*
 * Restarts listening inside the voice panel. It shows the loading indicator and the please-wait
 * text, calls startListening with the stored intent, and disables the microphone button.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

public class VoiceStartListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public VoiceStartListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.loadingIndicator.setVisibility(View.VISIBLE);
    keyboard.speakStatusText.setText(keyboard.getString(R.string.please_wait));
    keyboard.speechRecognizer.startListening(keyboard.speechIntent);
    keyboard.microphoneButton.setEnabled(false);
  }
}
