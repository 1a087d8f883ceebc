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
    try {
      if (SoftKeyboard.getSpeechRecognizer(keyboard) != null) {
        SoftKeyboard.getSpeechRecognizer(keyboard).destroy();
        Log.d("Log", "destroy");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    keyboard.topView.setVisibility(View.VISIBLE);
    keyboard.languageText.setVisibility(View.VISIBLE);
    keyboard.transliterationButton.setVisibility(View.VISIBLE);
    keyboard.emojiKeyboardLayout.setVisibility(View.GONE);
    SoftKeyboard.getSpeakLayout(keyboard).setVisibility(View.GONE);
    keyboard.keyboardView.setVisibility(View.VISIBLE);
    if (SoftKeyboard.getSwitchLanguageButton(keyboard).getText().toString().equals("English")) {
      SoftKeyboard.getTransliterationLayout(keyboard).setVisibility(View.GONE);
    } else {
      SoftKeyboard.getTransliterationLayout(keyboard).setVisibility(View.VISIBLE);
    }
    keyboard.speechActive = false;
  }
}
