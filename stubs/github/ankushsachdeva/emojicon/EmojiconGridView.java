/*
 * Stand-in for github.ankushsachdeva.emojicon.EmojiconGridView (the emojicon library, not served
 * here): only its click listener interface is used; the grid itself is built by EmojiconsPopup.
 */
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconGridView {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
