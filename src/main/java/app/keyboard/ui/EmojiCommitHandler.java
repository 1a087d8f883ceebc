/*
 * Commits the emoji tapped in the grid opened by EmojiPanelToggleListener into the current editor;
 * null is ignored.
 */
package app.keyboard.ui;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiCommitHandler implements EmojiconGridView.OnEmojiconClickedListener {
  public final EmojiPanelToggleListener owner;

  public EmojiCommitHandler(EmojiPanelToggleListener togglePanelListener) {
    this.owner = togglePanelListener;
  }

  @Override
  public void onEmojiconClicked(Emojicon emojicon) {
    if (emojicon != null) {
      // Cursor position 1 leaves the cursor just after the inserted emoji.
      owner.keyboard.getCurrentInputConnection().commitText(emojicon.getEmoji(), 1);
    }
  }
}
