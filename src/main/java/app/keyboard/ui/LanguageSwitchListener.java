/*
 * Delegates a tap to the keyboard's switchLanguage and keeps no state of its own.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

public class LanguageSwitchListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public LanguageSwitchListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.switchLanguage();
  }
}
