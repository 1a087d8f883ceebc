/*
 * Turns a tap into a click on the keyboard's close button, so that button's own listener does the
 * work.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

public class ProxyClickListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public ProxyClickListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.closeButton.performClick();
  }
}
