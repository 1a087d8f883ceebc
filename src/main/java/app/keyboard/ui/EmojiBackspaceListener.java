/*
 * Sends a KEYCODE_DEL down-up pair for every backspace click in the emoji popup, using the
 * keyboard held by the owning EmojiToggleListener.
 */
package app.keyboard.ui;

import android.view.KeyEvent;
import android.view.View;

import github.ankushsachdeva.emojicon.EmojiconsPopup;

public class EmojiBackspaceListener implements EmojiconsPopup.OnEmojiconBackspaceClickedListener {
  public final EmojiToggleListener owner;

  public EmojiBackspaceListener(EmojiToggleListener toggleListener) {
    this.owner = toggleListener;
  }

  @Override
  public void onEmojiconBackspaceClicked(View v) {
    owner.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
  }
}
