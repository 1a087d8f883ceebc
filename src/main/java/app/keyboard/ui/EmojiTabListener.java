/*
 * Selects the emoji tab of the media panel. The emoji icon switches to its selected drawable and
 * the gif and sticker icons to unselected ones. The emoji grid then replaces the layout shared by
 * stickers and GIFs.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

public class EmojiTabListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public EmojiTabListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.gifButton.setImageResource(R.drawable.gif);
    keyboard.emojiButton.setImageResource(R.drawable.select_emoji);
    keyboard.stickerButton.setImageResource(R.drawable.sticker);
    keyboard.stickerLayout.setVisibility(View.GONE);
    keyboard.emojisLayout.setVisibility(View.VISIBLE);
  }
}
