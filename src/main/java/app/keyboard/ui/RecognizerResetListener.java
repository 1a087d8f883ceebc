/*
 * Leaves voice or emoji mode for the key area. It destroys any speech recognizer, restores the top
 * bar and keys, and clears speechActive and panelOpen.
 */
package app.keyboard.ui;

import android.util.Log;
import android.view.View;

import com.android.keyboard.SoftKeyboard;

public class RecognizerResetListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public RecognizerResetListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    // A failure while destroying is printed, and the reset still continues.
    try {
      if (keyboard.speechRecognizer != null) {
        keyboard.speechRecognizer.destroy();
        Log.d("Log", "destroy");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    keyboard.topView.setVisibility(View.VISIBLE);
    keyboard.languageText.setVisibility(View.VISIBLE);
    keyboard.transliterationButton.setVisibility(View.VISIBLE);
    keyboard.emojiKeyboardLayout.setVisibility(View.GONE);
    keyboard.speakLayout.setVisibility(View.GONE);
    keyboard.keyboardView.setVisibility(View.VISIBLE);
    // The transliteration bar is shown unless the language button reads "English".
    if (keyboard.switchLanguageButton.getText().toString().equals("English")) {
      keyboard.transliterationLayout.setVisibility(View.GONE);
    } else {
      keyboard.transliterationLayout.setVisibility(View.VISIBLE);
    }
    keyboard.speechActive = false;
    keyboard.panelOpen = false;
  }
}
