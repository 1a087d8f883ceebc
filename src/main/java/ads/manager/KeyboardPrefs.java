/*
 * Wraps the private "keyboard_prefs" preferences file in an instance whose getters and setters
 * each cover one keyboard setting: colors and labels as strings, switches as booleans, counters as
 * ints. The constructor opens the file once and creates a single Editor that every setter reuses;
 * each setter puts one value and then calls apply, which updates memory immediately and writes to
 * disk in the background. Getters read the preferences object directly with a per-key default, so
 * a fresh install sees those defaults. Values written through one KeyboardPrefs instance are
 * visible to other instances for the same file in the same process.
 */
package ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyboardPrefs {
    public static final String PREFS_NAME = "keyboard_prefs";
    /**
     * Public, so outside code can read or edit keys directly. Edits made through editor are saved
     * only when something calls apply or commit on it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static final String AUTO_CAPITALIZE_KEY = "auto_capitalize";
    public static final String BACKGROUND_COLOR_KEY = "background_color";
    public static final String ENABLE_KEY = "enable";
    public static final String FOREGROUND_COLOR_KEY = "foreground_color";
    public static final String TOP_FOREGROUND_COLOR_KEY = "top_foreground_color";
    public static final String LANGUAGE_BACKGROUND_COLOR_KEY = "language_background_color";
    public static final String LANGUAGE_TEXT_COLOR_KEY = "language_text_color";
    public static final String THEME_NAME_KEY = "THEME_NAME";
    public static final String OPEN_COUNT_KEY = "open_count";
    public static final String POPUP_KEY = "popup";
    public static final String PERMISSION_KEY = "Permission";
    public static final String SKIP_KEY = "Skip";
    public static final String TOP_BACKGROUND_KEY = "TopBackground";
    public static final String PERMISSION_TEXT_KEY = "PermissionText";
    public static final String SHOW_BORDER_KEY = "ShowBorder";
    public static final String TAKE_PERMISSION_KEY = "TakePermission";
    public static final String SOUND_KEY = "sound";
    public static final String TRANSLITERATION_KEY = "transliteration";
    public static final String TRANSLITERATION_OFF_COLOR_KEY = "transliteration_off_color";
    public static final String CENTER_FOREGROUND_KEY = "Center_foreground";
    public static final String TRANSLITERATION_ON_COLOR_KEY = "transliteration_on_color";
    public static final String VIBRATION_KEY = "vibration";
    public static final String SELECT_THEME_TYPE_KEY = "SelectThemeType";
    public static final String SELECT_THEME_URL_KEY = "SelectThemURL";
   /**
    * An instance field, not a static constant. It names the key used by getRemoveAds and
    * setRemoveAds, so changing it on one object makes only that object use a different key.
    */
   public String REMOVE_ADS_KEY = "REMOVE_ADS";
    public boolean adsRemoved = false;
    /**
     * Null until getRemoveAds or setRemoveAds runs. After that it holds the value this instance
     * last read or wrote, and it is not refreshed when another instance changes the stored flag.
     */
    public Boolean removeAdsCache;

    /**
     * The single Editor taken here is shared by all setters. Every setter relies on it having been
     * created by this constructor.
     */
    public KeyboardPrefs(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The Boolean argument is unboxed for putBoolean, so passing null throws NullPointerException.
     * The same holds for every Boolean setter in this class.
     */
    public void setAutoCapitalize(Boolean auto_capitalize) {
        editor.putBoolean(AUTO_CAPITALIZE_KEY, auto_capitalize);
        editor.apply();
    }


    public void setTopBackground(int top_background) {
        editor.putInt(TOP_BACKGROUND_KEY, top_background);
        editor.apply();
    }

    public void setPopup(Boolean popup) {
        editor.putBoolean(POPUP_KEY, popup);
        editor.apply();
    }


    public void setTransliterationOnColor(String transliteration_on_color) {
        editor.putString(TRANSLITERATION_ON_COLOR_KEY, transliteration_on_color);
        editor.apply();
    }


    public void setSound(Boolean sound) {
        editor.putBoolean(SOUND_KEY, sound);
        editor.apply();
    }

    public void setTransliteration(Boolean transliteration) {
        editor.putBoolean(TRANSLITERATION_KEY, transliteration);
        editor.apply();
    }


    public void setVibration(Boolean vibration) {
        editor.putBoolean(VIBRATION_KEY, vibration);
        editor.apply();
    }

    public String getPermission() {
        return preferences.getString(PERMISSION_KEY, "");
    }

    /**
     * Falls back to the label "ENABLE VOICE TYPING" when no text has been saved.
     */
    public String getPermissionText() {
        return preferences.getString(PERMISSION_TEXT_KEY, "ENABLE VOICE TYPING");
    }

    /**
     * Popup defaults to true, while sound and vibration default to false.
     */
    public Boolean getPopup() {
        return preferences.getBoolean(POPUP_KEY, true);
    }

    public void setShowBorder(String show_border) {
        editor.putString(SHOW_BORDER_KEY, show_border);
        editor.apply();
    }

    public void setSkip(String smart_skip) {
        editor.putString(SKIP_KEY, smart_skip);
        editor.apply();
    }

    public String getSelectThemeType() {
        // Defaults to "theme" until setSelectThemeType stores another type.
        return preferences.getString(SELECT_THEME_TYPE_KEY, "theme");
    }

    public String getShowBorder() {
        return preferences.getString(SHOW_BORDER_KEY, "show");
    }

    public String getSkip() {
        return preferences.getString(SKIP_KEY, "");
    }

    public Boolean getSound() {
        return preferences.getBoolean(SOUND_KEY, false);
    }

    public String getThemeName() {
        // Returns "Light_Gray" when no theme name has been saved.
        return preferences.getString(THEME_NAME_KEY, "Light_Gray");
    }


    public String getTakePermission() {
        return preferences.getString(TAKE_PERMISSION_KEY, "Enable");
    }


    /**
     * An int that defaults to 0 when absent.
     */
    public int getTopBackground() {
        return preferences.getInt(TOP_BACKGROUND_KEY, 0);
    }

    public String getTopForegroundColor() {
        return preferences.getString(TOP_FOREGROUND_COLOR_KEY, "#000000");
    }

    public Boolean getTransliteration() {
        return preferences.getBoolean(TRANSLITERATION_KEY, true);
    }

    public Boolean getVibration() {
        return preferences.getBoolean(VIBRATION_KEY, false);
    }

    public Boolean getAutoCapitalize() {
        return preferences.getBoolean(AUTO_CAPITALIZE_KEY, true);
    }

    /**
     * Uses the literal key "suggestion" rather than a named constant, and returns true when that
     * key is absent.
     */
    public Boolean getSuggestion() {
        return preferences.getBoolean("suggestion", true);
    }

    public void setPermissionText(String permission_text) {
        editor.putString(PERMISSION_TEXT_KEY, permission_text);
        editor.apply();
    }

    public void setSelectThemeUrl(String selectThemURL) {
        editor.putString(SELECT_THEME_URL_KEY, selectThemURL);
        editor.apply();
    }

    public void setSelectThemeType(String selectThemeType) {
        editor.putString(SELECT_THEME_TYPE_KEY, selectThemeType);
        editor.apply();
    }

    public void setThemeName(String theme_name) {
        editor.putString(THEME_NAME_KEY, theme_name);
        editor.apply();
    }

    public void setTakePermission(String take_permission) {
        editor.putString(TAKE_PERMISSION_KEY, take_permission);
        editor.apply();
    }

    public void setTopForegroundColor(String top_foreground_color) {
        editor.putString(TOP_FOREGROUND_COLOR_KEY, top_foreground_color);
        editor.apply();
    }

    /**
     * Colors are kept as strings in #RRGGBB form. For example, this returns "#E9EAEE" when nothing
     * has been saved. No format check happens on read or write.
     */
    public String getBackgroundColor() {
        return preferences.getString(BACKGROUND_COLOR_KEY, "#E9EAEE");
    }

    /**
     * The off color and the center foreground share the default "#e53935".
     */
    public String getTransliterationOffColor() {
        return preferences.getString(TRANSLITERATION_OFF_COLOR_KEY, "#e53935");
    }

    public String getTransliterationOnColor() {
        return preferences.getString(TRANSLITERATION_ON_COLOR_KEY, "#464646");
    }

    public String getCenterForeground() {
        return preferences.getString(CENTER_FOREGROUND_KEY, "#e53935");
    }

    public void setCenterForeground(String center_foreground) {
        editor.putString(CENTER_FOREGROUND_KEY, center_foreground);
        editor.apply();
    }

    public String getForegroundColor() {
        return preferences.getString(FOREGROUND_COLOR_KEY, "#000000");
    }

    public void setPermission(String permission) {
        editor.putString(PERMISSION_KEY, permission);
        editor.apply();
    }

    /**
     * Rereads the stored flag on every call and refreshes removeAdsCache with it. On a fresh
     * install both the result and the cache become false.
     */
    public Boolean getRemoveAds() {
        removeAdsCache = preferences.getBoolean(REMOVE_ADS_KEY, false);
        return removeAdsCache;
    }

    public String getSelectThemeUrl() {
        return preferences.getString(SELECT_THEME_URL_KEY, "");
    }

    public void setBackgroundColor(String background_color) {
        editor.putString(BACKGROUND_COLOR_KEY, background_color);
        editor.apply();
    }


    public void setLanguageBackgroundColor(String LBC) {
        editor.putString(LANGUAGE_BACKGROUND_COLOR_KEY, LBC);
        editor.apply();
    }

    public void setTransliterationOffColor(String transliteration_off_color) {
        editor.putString(TRANSLITERATION_OFF_COLOR_KEY, transliteration_off_color);
        editor.apply();
    }

    /**
     * Updates the cache before writing, so removeAdsCache matches the new value even before apply
     * finishes saving. A null argument is stored in the cache, and then putBoolean throws while
     * unboxing it.
     */
    public void setRemoveAds(Boolean b) {
        removeAdsCache = b;
        editor.putBoolean(REMOVE_ADS_KEY, b);
        editor.apply();
    }


    public void setForegroundColor(String foreground_color) {
        editor.putString(FOREGROUND_COLOR_KEY, foreground_color);
        editor.apply();
    }

    public Boolean getEnable() {
        return preferences.getBoolean(ENABLE_KEY, false);
    }

    /**
     * Starts at 0. Incrementing it with setOpenCount(getOpenCount() + 1) on a fresh install stores
     * 1.
     */
    public int getOpenCount() {
        return preferences.getInt(OPEN_COUNT_KEY, 0);
    }

    public void setOpenCount(int open_count) {
        editor.putInt(OPEN_COUNT_KEY, open_count);
        editor.apply();
    }

    public void setEnable(Boolean enable) {
        editor.putBoolean(ENABLE_KEY, enable);
        editor.apply();
    }

    /**
     * Writes the literal key "first_time", which no constant in this class names.
     */
    public void setFirstTime(Boolean first_time) {
        editor.putBoolean("first_time", first_time);
        editor.apply();
    }

}
