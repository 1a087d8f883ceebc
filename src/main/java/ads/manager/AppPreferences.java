/*
 * Keeps app-wide settings in one private preferences file named "Application", using static
 * getters and setters that hold no state of their own. Each accessor calls getPrefs and reads or
 * writes the single key named by one of the constants below, so callers never handle raw key
 * strings. Setters write with apply, which updates the in-memory copy at once and saves to disk in
 * the background, so a getter called right after a setter already sees the new value. Getters
 * supply a per-key default when the key is absent, and those defaults are what code sees on a
 * fresh install.
 */
package ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydanix.easykannadatyping.Application;

public class AppPreferences
{
    /**
     * These values are the key strings actually stored on disk. Changing one orphans whatever was
     * saved under the old string, and the matching getter then falls back to its default. Each key
     * is always read and written with a single value type: int for the tap, hour, count and
     * click-count keys, long for MILLIS_KEY, and String for the rest. Reading a key with a getter
     * of another type throws ClassCastException.
     */
    public static final String ADMOB_ADS_CLICK_COUNT_KEY = "AdMobAdsClickCount";
    public static final String G_TAP_KEY = "g_tap";
    public static final String F_TAP_KEY = "f_tap";
    public static final String BACK_EXTENSION_KEY = "back_extension";
    public static final String BACK_HOUR_KEY = "back_hour";
    public static final String MILLIS_KEY = "millis";
    public static final String DEFAULT_COUNT_KEY = "DefaultCount";
    public static final String SHOW_RATE_KEY = "ShowRate";
    public static final String PERMISSION_GIF_KEY = "permission_gif";
    public static final String PERMISSION_CHOOSE_KEY = "permissionChoose";
    public static final String ONE_TIME_KEYBOARD_OPEN_KEY = "OneTimeKeyBoardOpen";
    public static final String LANG_SELECT_KEY = "LangSelect";
    public static final String GBANNER_KEY = "GBanner";
    public static final String GINTERSTITIAL_KEY = "GInterstitial";
    public static final String GNATIVE_KEY = "GNative";
    public static final String FB_NATIVE_KEY = "FbNative";
    public static final String FB_NATIVE_BANNER_KEY = "FbNativeBanner";
    public static final String FB_INTERSTITIAL_KEY = "FbInterstitial";
    public static final String SHOW_AD_KEY = "showAd";
    public static final String CUSTOMIZE_THEME_KEY = "Customize_Theme";
    public static final String URL_KEY = "url";
    public static final String APP_ID_KEY = "app_id";
    public static final String ONE_TIME_KEY = "oneTime";
    public static final String PURCHASE_SKU_KEY = "purchase_sku";
    public static final String LIC_KEY_KEY = "lic_key";
    public static final String GET_KEYBOARD_KEY = "GetKeyboard";
    public static final String RATE_US_POPUP_KEY = "RateUsPopUp";
    public static final String PUB_KEY = "pub";
    public static final String SHARE_TEXT_KEY = "share_text";
    public static final String HINDI_DB_KEY = "hindi_db";
    public static final String SUGGESTION_URL_1_KEY = "suggestion_url_1";
    public static final String SUGGESTION_URL_2_KEY = "suggestion_url_2";
    public static final String TRANSLATE_URL_KEY = "translate_url";
    public static final String FB_DATE_SAVE_KEY = "FBDateSave";
    public static final String FB_ADS_SHOW_KEY = "FBAdsShow";
    public static final String FB_ADS_CLICK_COUNT_KEY = "FBAdsClickCount";
    public static final String ADMOB_DATE_SAVE_KEY = "AdMobDateSave";
    public static final String ADMOB_ADS_SHOW_KEY = "AdMobAdsShow";

    /**
     * Returns "0" until setOneTimeKeyBoardOpen stores something else. The value is a free-form
     * string and is not checked against a fixed set.
     */
    public static String getOneTimeKeyBoardOpen()
    {
        return getPrefs().getString(ONE_TIME_KEYBOARD_OPEN_KEY, "0");
    }

    /**
     * The empty string is the absent-key result, so callers can test isEmpty() to learn that
     * setPermissionChoose has never run.
     */
    public static String getPermissionChoose()
    {
        return getPrefs().getString(PERMISSION_CHOOSE_KEY, "");
    }

    public static String getPermissionGif()
    {
        // Defaults to "show". Only a stored value from setPermissionGif changes what this returns.
        return getPrefs().getString(PERMISSION_GIF_KEY, "show");
    }

    /**
     * Passing null to putString works like removing the key, so the next getTranslateUrl call
     * returns the empty default.
     */
    public static void setTranslateUrl(final String translateUrl)
    {
        getPrefs().edit().putString(TRANSLATE_URL_KEY, translateUrl).apply();
    }

    public static void setUrl(final String url)
    {
        getPrefs().edit().putString(URL_KEY, url).apply();
    }

    public static String getRateUsPopUp()
    {
        return getPrefs().getString(RATE_US_POPUP_KEY, "");
    }

    public static String getShareText()
    {
        return getPrefs().getString(SHARE_TEXT_KEY, "");
    }

    /**
     * Before any setShowAd call this returns "show". Callers that compare against "show" therefore
     * take the shown branch on a fresh install.
     */
    public static String getShowAd()
    {
        return getPrefs().getString(SHOW_AD_KEY, "show");
    }

    /**
     * Unlike getShowAd, the default here is "0", not "show".
     */
    public static String getShowRate()
    {
        return getPrefs().getString(SHOW_RATE_KEY, "0");
    }

    public static String getSuggestionUrl1()
    {
        return getPrefs().getString(SUGGESTION_URL_1_KEY, "");
    }

    public static String getSuggestionUrl2()
    {
        return getPrefs().getString(SUGGESTION_URL_2_KEY, "");
    }

    public static String getTranslateUrl()
    {
        return getPrefs().getString(TRANSLATE_URL_KEY, "");
    }

    public static String getUrl()
    {
        return getPrefs().getString(URL_KEY, "");
    }

    /**
     * Every accessor calls this again. The platform keeps one SharedPreferences object per file
     * name inside a process, so repeated calls return the same cached instance instead of
     * rereading the file. All accessors depend on Application.getContext() returning a usable
     * context at the moment of the call.
     */
    public static SharedPreferences getPrefs()
    {
        return Application.getContext().getSharedPreferences("Application", Context.MODE_PRIVATE);
    }

    /**
     * Dates are stored as strings, and no format is checked. The caller decides the format and
     * must read it back the same way.
     */
    public static void setAdMobDateSave(final String adMobDateSave)
    {
        getPrefs().edit().putString(ADMOB_DATE_SAVE_KEY, adMobDateSave).apply();
    }

    public static void setAppId(final String appId)
    {
        getPrefs().edit().putString(APP_ID_KEY, appId).apply();
    }

    /**
     * Returns "0" when nothing has been saved, the same as getFbDateSave, instead of the empty
     * string most string getters use.
     */
    public static String getAdMobDateSave()
    {
        return getPrefs().getString(ADMOB_DATE_SAVE_KEY, "0");
    }

    public static void setCustomizeTheme(final String theme)
    {
        getPrefs().edit().putString(CUSTOMIZE_THEME_KEY, theme).apply();
    }

    public static void setFbAdsShow(final String yesOrNo)
    {
        getPrefs().edit().putString(FB_ADS_SHOW_KEY, yesOrNo).apply();
    }

    public static void setFbDateSave(final String dateSave)
    {
        getPrefs().edit().putString(FB_DATE_SAVE_KEY, dateSave).apply();
    }

    public static String getCustomizeTheme()
    {
        return getPrefs().getString(CUSTOMIZE_THEME_KEY, "");
    }

    public static void setFbNative(final String fbNative)
    {
        getPrefs().edit().putString(FB_NATIVE_KEY, fbNative).apply();
    }

    public static void setFbNativeBanner(final String fbNativeBanner)
    {
        getPrefs().edit().putString(FB_NATIVE_BANNER_KEY, fbNativeBanner).apply();
    }

    public static void setGBanner(final String gBanner)
    {
        getPrefs().edit().putString(GBANNER_KEY, gBanner).apply();
    }

    public static void setGInterstitial(final String gInterstitial)
    {
        getPrefs().edit().putString(GINTERSTITIAL_KEY, gInterstitial).apply();
    }

    public static void setGNative(final String gNative)
    {
        getPrefs().edit().putString(GNATIVE_KEY, gNative).apply();
    }

    public static String getFbInterstitial()
    {
        return getPrefs().getString(FB_INTERSTITIAL_KEY, "");
    }

    public static String getFbNative()
    {
        return getPrefs().getString(FB_NATIVE_KEY, "");
    }

    public static String getFbNativeBanner()
    {
        return getPrefs().getString(FB_NATIVE_BANNER_KEY, "");
    }

    public static String getGBanner()
    {
        return getPrefs().getString(GBANNER_KEY, "");
    }

    public static String getGInterstitial()
    {
        return getPrefs().getString(GINTERSTITIAL_KEY, "");
    }

    public static String getGNative()
    {
        return getPrefs().getString(GNATIVE_KEY, "");
    }

    public static void setPermissionChoose(final String yesOrNo)
    {
        getPrefs().edit().putString(PERMISSION_CHOOSE_KEY, yesOrNo).apply();
    }

    public static void setPermissionGif(final String yesOrNo)
    {
        getPrefs().edit().putString(PERMISSION_GIF_KEY, yesOrNo).apply();
    }

    public static String getHindiDb()
    {
        return getPrefs().getString(HINDI_DB_KEY, "");
    }

    /**
     * Defaults to "English" when no language has been saved.
     */
    public static String getLangSelect()
    {
        return getPrefs().getString(LANG_SELECT_KEY, "English");
    }

    public static String getLicKey()
    {
        return getPrefs().getString(LIC_KEY_KEY, "");
    }

    public static void setShareText(final String text)
    {
        getPrefs().edit().putString(SHARE_TEXT_KEY, text).apply();
    }

    /**
     * Overrides the "show" default that getShowAd returns for an absent key.
     */
    public static void setShowAd(final String showORNot)
    {
        getPrefs().edit().putString(SHOW_AD_KEY, showORNot).apply();
    }

    public static void setShowRate(final String showORNot)
    {
        getPrefs().edit().putString(SHOW_RATE_KEY, showORNot).apply();
    }

    public static void setSuggestionUrl1(final String suggestionUrl1)
    {
        getPrefs().edit().putString(SUGGESTION_URL_1_KEY, suggestionUrl1).apply();
    }

    public static void setSuggestionUrl2(final String suggestionUrl2)
    {
        getPrefs().edit().putString(SUGGESTION_URL_2_KEY, suggestionUrl2).apply();
    }

    public static String getPub()
    {
        return getPrefs().getString(PUB_KEY, "");
    }

    public static String getPurchaseSku()
    {
        return getPrefs().getString(PURCHASE_SKU_KEY, "");
    }

    public static void setAdMobAdsShow(final String showORNot)
    {
        getPrefs().edit().putString(ADMOB_ADS_SHOW_KEY, showORNot).apply();
    }

    /**
     * An int counter that starts at 0. For example, setAdMobAdsClickCount(getAdMobAdsClickCount()
     * + 1) on a fresh install stores 1. Because apply updates memory at once, a second such call
     * on the same thread then stores 2.
     */
    public static int getAdMobAdsClickCount()
    {
        return getPrefs().getInt(ADMOB_ADS_CLICK_COUNT_KEY, 0);
    }

    public static String getAdMobAdsShow()
    {
        return getPrefs().getString(ADMOB_ADS_SHOW_KEY, "");
    }

    /**
     * Pairs with getFbAdsClickCount. Both use putInt/getInt, so the counter wraps to
     * Integer.MIN_VALUE if it is ever pushed past Integer.MAX_VALUE.
     */
    public static void setFbAdsClickCount(final int count)
    {
        getPrefs().edit().putInt(FB_ADS_CLICK_COUNT_KEY, count).apply();
    }

    public static String getAppId()
    {
        return getPrefs().getString(APP_ID_KEY, "");
    }

    public static void setGTap(final int value)
    {
        getPrefs().edit().putInt(G_TAP_KEY, value).apply();
    }

    /**
     * Defaults to 1, not 0, so an unset hour cannot be told apart from a stored 1.
     */
    public static int getBackHour()
    {
        return getPrefs().getInt(BACK_HOUR_KEY, 1);
    }

    public static void setFbInterstitial(final String fbInterstitial)
    {
        getPrefs().edit().putString(FB_INTERSTITIAL_KEY, fbInterstitial).apply();
    }

    /**
     * Starts at 1 when absent. The click counters start at 0 instead.
     */
    public static int getDefaultCount()
    {
        return getPrefs().getInt(DEFAULT_COUNT_KEY, 1);
    }

    public static int getFbAdsClickCount()
    {
        return getPrefs().getInt(FB_ADS_CLICK_COUNT_KEY, 0);
    }

    public static String getFbAdsShow()
    {
        return getPrefs().getString(FB_ADS_SHOW_KEY, "");
    }

    public static String getFbDateSave()
    {
        return getPrefs().getString(FB_DATE_SAVE_KEY, "0");
    }

    /**
     * Defaults to 1, like getGTap. Both are ints written by setFTap and setGTap.
     */
    public static int getFTap()
    {
        return getPrefs().getInt(F_TAP_KEY, 1);
    }

    public static void setGetKeyboard(final String getKeyboard)
    {
        getPrefs().edit().putString(GET_KEYBOARD_KEY, getKeyboard).apply();
    }

    public static void setHindiDb(final String db)
    {
        getPrefs().edit().putString(HINDI_DB_KEY, db).apply();
    }

    public static void setLangSelect(final String value)
    {
        getPrefs().edit().putString(LANG_SELECT_KEY, value).apply();
    }

    public static void setLicKey(final String value)
    {
        getPrefs().edit().putString(LIC_KEY_KEY, value).apply();
    }

    public static void setOneTime(final String value)
    {
        getPrefs().edit().putString(ONE_TIME_KEY, value).apply();
    }

    public static void setOneTimeKeyBoardOpen(final String yesOrNo)
    {
        getPrefs().edit().putString(ONE_TIME_KEYBOARD_OPEN_KEY, yesOrNo).apply();
    }

    public static int getGTap()
    {
        return getPrefs().getInt(G_TAP_KEY, 1);
    }

    public static String getGetKeyboard()
    {
        return getPrefs().getString(GET_KEYBOARD_KEY, "");
    }

    public static void setPub(final String pub)
    {
        getPrefs().edit().putString(PUB_KEY, pub).apply();
    }

    public static void setPurchaseSku(final String value)
    {
        getPrefs().edit().putString(PURCHASE_SKU_KEY, value).apply();
    }

    public static void setRateUsPopUp(final String rateUsPopUp)
    {
        getPrefs().edit().putString(RATE_US_POPUP_KEY, rateUsPopUp).apply();
    }

    /**
     * Defaults to 1L rather than 0. An unset value therefore reads as one millisecond past the
     * epoch, and it cannot be told apart from a stored 1.
     */
    public static long getMillis()
    {
        return getPrefs().getLong(MILLIS_KEY, 1L);
    }

    public static String getOneTime()
    {
        return getPrefs().getString(ONE_TIME_KEY, "");
    }

    /**
     * Overwrites the counter with the given value. Callers that want to increment must read with
     * getAdMobAdsClickCount first.
     */
    public static void setAdMobAdsClickCount(final int adMobAdsClickCount)
    {
        getPrefs().edit().putInt(ADMOB_ADS_CLICK_COUNT_KEY, adMobAdsClickCount).apply();
    }

    public static void setBackHour(final int value)
    {
        getPrefs().edit().putInt(BACK_HOUR_KEY, value).apply();
    }

    public static void setDefaultCount(final int count)
    {
        getPrefs().edit().putInt(DEFAULT_COUNT_KEY, count).apply();
    }

    public static void setBackExtension(final String value)
    {
        getPrefs().edit().putString(BACK_EXTENSION_KEY, value).apply();
    }

    public static void setFTap(final int value)
    {
        getPrefs().edit().putInt(F_TAP_KEY, value).apply();
    }

    public static String getBackExtension()
    {
        return getPrefs().getString(BACK_EXTENSION_KEY, "");
    }

    /**
     * Stored with putLong. Reading MILLIS_KEY through getInt would throw ClassCastException, so it
     * must stay paired with getMillis.
     */
    public static void setMillis(final long millis)
    {
        getPrefs().edit().putLong(MILLIS_KEY, millis).apply();
    }
}
