/*
 * Commits the emoji tapped in the grid opened by EmojiToggleListener into the editor, placing the
 * cursor after it; null is ignored.
 */
package app.keyboard.ui;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiCommitListener implements EmojiconGridView.OnEmojiconClickedListener {
  public final EmojiToggleListener owner;

  public EmojiCommitListener(EmojiToggleListener toggleListener) {
    this.owner = toggleListener;
  }

  @Override
  public void onEmojiconClicked(Emojicon emojicon) {
    if (emojicon != null) {
      owner.keyboard.getCurrentInputConnection().commitText(emojicon.getEmoji(), 1);
    }
  }
}
