/*
 * Switches transliteration on or off at each click. It keeps the stored setting, the button's icon
 * and tint, the language label's text and colour, and the keyboard's transliterating flag in step
 * with each other.
 */
package app.keyboard.ui;

import android.graphics.Color;
import android.view.View;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

public class TransliterationToggleListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public TransliterationToggleListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    // The branch depends on the settings value and not on the transliterating field, and each
    // branch sets that field to the new setting.
    if (keyboard.settings.getTransliteration()) {
      keyboard.settings.setTransliteration(false);
      keyboard.transliterationButton.setImageResource(R.drawable.t_off);
      // Color.parseColor throws IllegalArgumentException if the stored colour string is in a form
      // it does not accept.
      keyboard.transliterationButton.setColorFilter(Color.parseColor(keyboard.settings.getTransliterationOffColor()));
      keyboard.languageText.setTextColor(Color.parseColor(keyboard.settings.getTopForegroundColor()));
      keyboard.languageText.setText("ENG");
      keyboard.transliterating = false;
    } else {
      keyboard.settings.setTransliteration(true);
      keyboard.transliterationButton.setImageResource(R.drawable.t_on);
      keyboard.transliterationButton.setColorFilter(Color.parseColor(keyboard.settings.getTransliterationOnColor()));
      keyboard.languageText.setTextColor(Color.parseColor(keyboard.settings.getTopForegroundColor()));
      keyboard.languageText.setText(keyboard.appContext.getResources().getString(R.string.subtype));
      keyboard.transliterating = true;
    }
  }
}
