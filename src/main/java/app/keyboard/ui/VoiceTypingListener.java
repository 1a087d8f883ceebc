/*
 * Toggles voice typing. When speech is not active, on API levels above 22 with an empty stored
 * permission string, it opens VoiceTypingActivity with "screen" set to "home"; in every other
 * inactive case it calls startSpeech. When speech is active, it shows the keys again and clears
 * speechActive, leaving the top bar as it is.
 */
package app.keyboard.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class VoiceTypingListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public VoiceTypingListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    if (!keyboard.speechActive) {
      if (Build.VERSION.SDK_INT > 22) {
        if (keyboard.settings.getPermission().equals("")) {
          Intent intent = new Intent(keyboard, VoiceTypingActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("screen", "home");
          keyboard.startActivity(intent);
        } else {
          keyboard.startSpeech();
        }
      } else {
        keyboard.startSpeech();
      }
    } else {
      keyboard.languageText.setVisibility(View.VISIBLE);
      keyboard.transliterationButton.setVisibility(View.VISIBLE);
      keyboard.emojiKeyboardLayout.setVisibility(View.GONE);
      keyboard.speakLayout.setVisibility(View.GONE);
      keyboard.keyboardView.setVisibility(View.VISIBLE);
      keyboard.speechActive = false;
    }
  }
}
