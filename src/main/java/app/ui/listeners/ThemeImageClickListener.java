/*
 * Applies an image-background custom theme when a thumbnail in the image palette is tapped. It
 * records the index on the theme activity and writes preferences: the string "keyboard" in place
 * of a background color, white foregrounds, and the image's path as theme URL. It starts an
 * asynchronous Glide load of the full image into the preview panel and recolors the preview
 * controls white. Half a second later it scrolls the page to the bottom.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;

import ads.manager.AppPreferences;

public class ThemeImageClickListener implements View.OnClickListener {
    public final ThemeListCallback host;
    /**
     * Index into customImages, fixed when ThemeListCallback builds the thumbnail.
     */
    public final int position;

    public ThemeImageClickListener(ThemeListCallback host, int i) {
        this.host = host;
        this.position = i;
    }


    @Override
    public void onClick(View view) {
        host.activity.setupKeyboard();
        host.activity.selectedImageIndex = position;
        host.activity.selectedType = "image";
        host.activity.prefs.setThemeName("");
        host.activity.prefs.setSelectThemeType("custom_theme");
        host.activity.keyboardView.invalidateAllKeys();
        host.activity.prefs.setBackgroundColor("keyboard");
        host.activity.prefs.setTransliterationOffColor("#FFFFFF");
        host.activity.prefs.setTopBackground(0);
        // Joins the base URL from preferences with the image path. The bitmap arrives later
        // through BackgroundImageTarget, after the rest of this method has run.
        Glide.with(host.activity).asBitmap().load(AppPreferences.getUrl() + host.activity.customImages.get(position).getBackImage()).into(new BackgroundImageTarget(this));
        // Stores only the image's own path, without the base URL prefix.
        host.activity.prefs.setSelectThemeUrl(host.activity.customImages.get(position).getBackImage());
        host.activity.prefs.setForegroundColor("#FFFFFF");
        host.activity.prefs.setTopForegroundColor("#FFFFFF");
        host.activity.prefs.setTransliterationOnColor("#FFFFFF");
        host.activity.emoticonButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.settingsButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.speakButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.transliterationButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.previewText.setTextColor(Color.parseColor("#FFFFFF"));
        host.activity.languageButton.setBackgroundColor(Color.parseColor("#26ffffff"));
        host.activity.paletteAdapter.notifyDataSetChanged();
        // Handler() uses the calling thread's looper, here the main thread, and runs the scroll
        // 500 ms later.
        new Handler().postDelayed(new ScrollToBottomTask(this), 500);
    }
}
