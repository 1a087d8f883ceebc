/*
 * Makes the emoji popup's backspace button act as a delete key. Each click sends one KEYCODE_DEL
 * down-up pair through the keyboard that the owning EmojiPanelToggleListener holds.
 */
package app.keyboard.ui;

import android.view.KeyEvent;
import android.view.View;

import github.ankushsachdeva.emojicon.EmojiconsPopup;

public class EmojiBackspaceHandler implements EmojiconsPopup.OnEmojiconBackspaceClickedListener {
  public final EmojiPanelToggleListener owner;

  public EmojiBackspaceHandler(EmojiPanelToggleListener togglePanelListener) {
    this.owner = togglePanelListener;
  }

  @Override
  public void onEmojiconBackspaceClicked(View v) {
    owner.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
  }
}
