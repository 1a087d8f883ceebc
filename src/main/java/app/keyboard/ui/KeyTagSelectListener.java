/*
 * Parses the tapped view's tag as a decimal key code and passes it to onKey with null codes;
 * non-numeric tags throw.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

public class KeyTagSelectListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public KeyTagSelectListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    int keyCode = Integer.parseInt(view.getTag().toString());
    keyboard.onKey(keyCode, null);
  }
}
