/*
 * Switches the media panel to stickers. It marks the sticker tab selected, resets the category
 * index to 0 and shows the sticker layout. It then sets the static contentType to "sticker" and
 * reloads categories with a first argument of 1, where the gif tab passes 0.
 */
package app.keyboard.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

public class StickerTabListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public StickerTabListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.stickerButton.setImageResource(R.drawable.select_sticker);
    keyboard.emojiButton.setImageResource(R.drawable.emoji);
    keyboard.gifButton.setImageResource(R.drawable.gif);
    keyboard.selectedCategoryIndex = 0;
    keyboard.stickerLayout.setVisibility(View.VISIBLE);
    keyboard.emojisLayout.setVisibility(View.GONE);
    SoftKeyboard.contentType = "sticker";
    // Three spans in a vertical grid give rows of three items that scroll up and down.
    LinearLayoutManager layoutManager = new GridLayoutManager(keyboard.appContext, 3);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    keyboard.iconList.setLayoutManager(layoutManager);
    keyboard.loadCategories(1, 0);
  }
}
