/*
 * Returns from the emoji or voice panel to the key area and clears both speechActive and
 * panelOpen. Unlike RecognizerResetListener, it leaves the speech recognizer and the
 * transliteration layout untouched.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

public class KeyboardRestoreListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public KeyboardRestoreListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.topView.setVisibility(View.VISIBLE);
    keyboard.languageText.setVisibility(View.VISIBLE);
    keyboard.transliterationButton.setVisibility(View.VISIBLE);
    keyboard.emojiKeyboardLayout.setVisibility(View.GONE);
    keyboard.speakLayout.setVisibility(View.GONE);
    keyboard.keyboardView.setVisibility(View.VISIBLE);
    keyboard.speechActive = false;
    keyboard.panelOpen = false;
  }
}
