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
        host.activity.prefs.setFbNativeBanner("custom_theme");
        host.activity.selectedColorIndex = position;
        host.activity.setupKeyboard();
        host.activity.prefs.setGNative("");
        host.activity.prefs.setAdMobAdsShow(host.activity.customColors.get(position).getColorCode());
        host.activity.prefs.setBackHour(0);
        host.activity.prefs.setFbAdsShow("#FFFFFF");
        host.activity.prefs.setBackExtension("#FFFFFF");
        host.activity.prefs.setAppId("#FFFFFF");
        host.activity.keyboardView.invalidateAllKeys();
        host.activity.prefs.setHindiDb("#FFFFFF");
        host.activity.keyboardPanel.setBackgroundColor(Color.parseColor(host.activity.customColors.get(position).getColorCode()));
        host.activity.emoticonButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.settingsButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.speakButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.transliterationButton.setColorFilter(Color.parseColor("#FFFFFF"));
        host.activity.previewText.setTextColor(Color.parseColor("#FFFFFF"));
        host.activity.paletteAdapter.notifyDataSetChanged();
        host.activity.languageButton.setBackgroundColor(Color.parseColor("#26ffffff"));
    }
}
