/*
 * Toggles between the emoji panel and the key area using the keyboard's panelOpen flag, which the
 * voice and restore listeners also clear. Opening hides the top bar, sizes the panel from the
 * keyboard view and builds a new popup each time. Closing only restores visibility and leaves the
 * popup object as it was.
 */
package app.keyboard.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.keyboard.SoftKeyboard;

import github.ankushsachdeva.emojicon.EmojiconsPopup;

public class EmojiToggleListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public EmojiToggleListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    // The click count is used here only for the log line.
    keyboard.emojiClickCount++;
    Log.d("SoftKeyboard", "onClick: " + keyboard.emojiClickCount);
    if (!keyboard.panelOpen) {
      keyboard.languageText.setVisibility(View.GONE);
      keyboard.transliterationButton.setVisibility(View.GONE);
      int height = keyboard.keyboardView.getHeight();
      keyboard.topView.setVisibility(View.GONE);
      keyboard.emojiKeyboardLayout.setVisibility(View.VISIBLE);
      keyboard.keyboardView.setVisibility(View.GONE);
      // The panel is 90 pixels taller than the keyboard view it replaces: a 600-pixel keyboard
      // gives a 690-pixel panel.
      keyboard.emojiKeyboardLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + 90));
      keyboard.emojiconsPopup = new EmojiconsPopup(keyboard.inputView, keyboard.getApplicationContext());
      keyboard.emojiconsPopup.setOnEmojiconClickedListener(new EmojiCommitListener(this));
      keyboard.emojiconsPopup.setOnEmojiconBackspaceClickedListener(new EmojiBackspaceListener(this));
      keyboard.panelOpen = true;
    } else {
      keyboard.topView.setVisibility(View.VISIBLE);
      keyboard.languageText.setVisibility(View.VISIBLE);
      keyboard.transliterationButton.setVisibility(View.VISIBLE);
      keyboard.emojiKeyboardLayout.setVisibility(View.GONE);
      keyboard.keyboardView.setVisibility(View.VISIBLE);
      keyboard.panelOpen = false;
    }
  }
}
