/*
 * Starts speech recognition and swaps the key area for the voice panel. It sets speechActive, so
 * VoiceTypingListener's next click restores the keys instead of starting again.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

public class VoiceInputStarter implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public VoiceInputStarter(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.speechRecognizer.startListening(keyboard.speechIntent);
    // The microphone button stays disabled after listening starts until other code re-enables it.
    keyboard.microphoneButton.setEnabled(false);
    keyboard.voiceErrorIcon.setVisibility(View.GONE);
    keyboard.microphoneButton.setVisibility(View.VISIBLE);
    keyboard.loadingIndicator.setVisibility(View.VISIBLE);
    keyboard.speakStatusText.setText(keyboard.getString(R.string.please_wait));
    keyboard.languageText.setVisibility(View.GONE);
    keyboard.transliterationButton.setVisibility(View.GONE);
    // Height is captured before the keyboard view is hidden, and the voice panel then takes
    // exactly that height.
    int height = keyboard.keyboardView.getHeight();
    keyboard.emojiKeyboardLayout.setVisibility(View.GONE);
    keyboard.keyboardView.setVisibility(View.GONE);
    keyboard.topView.setVisibility(View.GONE);
    keyboard.speakLayout.setVisibility(View.VISIBLE);
    keyboard.speakLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    keyboard.speechActive = true;
  }
}
