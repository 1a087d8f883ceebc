/*
 * Switches the media panel to GIFs. It marks the gif tab selected, resets the category index to 0
 * and shows the layout shared with stickers. It then sets the static contentType to "gif" and
 * reloads categories.
 */
package app.keyboard.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

public class GifTabListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public GifTabListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View view) {
    keyboard.emojiButton.setImageResource(R.drawable.emoji);
    keyboard.stickerButton.setImageResource(R.drawable.sticker);
    keyboard.gifButton.setImageResource(R.drawable.select_gif);
    keyboard.selectedCategoryIndex = 0;
    keyboard.stickerLayout.setVisibility(View.VISIBLE);
    keyboard.emojisLayout.setVisibility(View.GONE);
    SoftKeyboard.contentType = "gif";
    // A one-span grid turned horizontal gives a single row that scrolls sideways, unlike the
    // three-column vertical sticker grid.
    LinearLayoutManager layoutManager = new GridLayoutManager(keyboard.appContext, 1);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    keyboard.iconList.setLayoutManager(layoutManager);
    keyboard.loadCategories(0, 0);
  }
}
