/*
 * Opens the emoji panel in place of the key area; it always opens rather than toggling, and it
 * leaves the top bar visible. It first destroys any speech recognizer. It then builds a fresh
 * popup on each click and wires its emoji and backspace handlers to this listener.
 */
package app.keyboard.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.keyboard.SoftKeyboard;

import github.ankushsachdeva.emojicon.EmojiconsPopup;

public class EmojiPanelToggleListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public EmojiPanelToggleListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    // A failure while destroying the recognizer is printed and does not stop the panel from
    // opening.
    try {
      if (keyboard.speechRecognizer != null) {
        keyboard.speechRecognizer.destroy();
        Log.d("Log", "destroy");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    keyboard.languageText.setVisibility(View.GONE);
    keyboard.transliterationButton.setVisibility(View.GONE);
    // Height is read before the keyboard view is hidden, so the emoji layout gets the same pixel
    // height.
    int height = keyboard.keyboardView.getHeight();
    keyboard.emojiKeyboardLayout.setVisibility(View.VISIBLE);
    keyboard.keyboardView.setVisibility(View.GONE);
    keyboard.topView.setVisibility(View.VISIBLE);
    keyboard.speakLayout.setVisibility(View.GONE);
    keyboard.emojiKeyboardLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    keyboard.emojiconsPopup = new EmojiconsPopup(keyboard.inputView, keyboard.getApplicationContext());
    keyboard.emojiconsPopup.setOnEmojiconClickedListener(new EmojiCommitHandler(this));
    keyboard.emojiconsPopup.setOnEmojiconBackspaceClickedListener(new EmojiBackspaceHandler(this));
    keyboard.panelOpen = true;
  }
}
