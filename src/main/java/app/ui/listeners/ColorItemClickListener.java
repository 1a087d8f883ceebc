/*
 * Applies a solid-color custom theme when an item in the color palette grid is tapped. It records
 * the choice on the theme activity and writes the theme settings to preferences: the list color as
 * background, white for every foreground, no top background and an empty theme name. It then
 * repaints the preview keyboard, buttons and text to match and notifies the palette adapter of the
 * change.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final ThemeListCallback host;

    public ColorItemClickListener(ThemeListCallback host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.activity.selectedType = "color";
        host.activity.prefs.setSelectThemeType("custom_theme");
        // position indexes customColors, the same list the palette adapter was built from, so it
        // stays in range for taps on that grid.
        host.activity.selectedColorIndex = position;
        host.activity.setupKeyboard();
        host.activity.prefs.setThemeName("");
        host.activity.prefs.setBackgroundColor(host.activity.customColors.get(position).getColor());
        host.activity.prefs.setTopBackground(0);
        host.activity.prefs.setForegroundColor("#FFFFFF");
        host.activity.prefs.setTopForegroundColor("#FFFFFF");
        host.activity.prefs.setTransliterationOnColor("#FFFFFF");
        host.activity.keyboardView.invalidateAllKeys();
        host.activity.prefs.setTransliterationOffColor("#FFFFFF");
        // getColor yields a color string, and Color.parseColor throws IllegalArgumentException
        // unless it is a valid #RRGGBB or #AARRGGBB value.
        host.activity.keyboardPanel.setBackgroundColor(Color.parseColor(host.activity.customColors.get(position).getColor()));
        host.activity.emoticonButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.settingsButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.speakButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.transliterationButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.previewText.setTextColor(Color.parseColor("#FFFFFF"));
        host.activity.paletteAdapter.notifyDataSetChanged();
        // #26ffffff is in #AARRGGBB form, a translucent white behind the language button.
        host.activity.languageButton.setBackgroundColor(Color.parseColor("#26ffffff"));
    }
}
