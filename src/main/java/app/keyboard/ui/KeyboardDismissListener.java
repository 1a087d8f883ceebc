package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

public class KeyboardDismissListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public KeyboardDismissListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.restoreKeyboard();
  }
}
