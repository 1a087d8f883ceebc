/*
 * Drives the splash screen end to end in Robolectric and prints what it observes instead of
 * asserting. The offline system property selects between two paths: with it, the network is
 * reported disconnected and no server is started; without it, StandInServer answers the config and
 * register calls. The online path polls the main looper until the next screen has started and the
 * back_image list is saved, or 15 s pass. It then prints every config key read back from
 * AppPreferences, a summary of the saved categories and the next screen, and stops the server.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import ads.manager.AppPreferences;
import app.model.Category;
import app.model.SubCategory;
import com.sydanix.easykannadatyping.Application;
import com.sydanix.easykannadatyping.activity.SplashActivity;
import standin.StandInServer;

/**
 * The README's start command: `mvn -B -ntp -q test -Dtest=StartApp` starts the stand-in server and
 * launches SplashActivity (first start, the phone's own keyboard still the default one) in
 * Robolectric, then prints the config it read, the categories the register call saved and the
 * screen it goes on to. With -Doffline it runs with no network and no server instead and prints
 * the dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With another IME as the default, the splash treats this keyboard as not yet chosen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        // Only the property's presence is checked, so -Doffline with no value is enough.
        boolean offline = System.getProperty("offline") != null;
        if (offline) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
            // Also clears the active network, so a check that reads getActiveNetworkInfo finds
            // none, not just a disconnected mobile entry.
            shadowOf(cm).setActiveNetworkInfo(null);
            System.out.println("Offline, no stand-in server");
        } else {
            StandInServer.start();
            System.out.println("Stand-in server on " + StandInServer.BASE);
        }

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("SplashActivity launched (first start)");
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        // The loop ends when both results are in or the 15 s deadline passes; offline mode skips
        // it because nothing is fetched.
        while (!offline && System.currentTimeMillis() < end
                && (next == null || Application.prefsManager.getList("back_image", Category.class).isEmpty())) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the first non-null read is kept because getNextStartedActivity removes the
            // intent it returns.
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        // One more idle runs anything the last poll posted.
        shadowOf(Looper.getMainLooper()).idle();

        if (offline) {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println(dialog == null ? "No dialog shown"
                    : "Dialog shown: \"" + ((TextView) dialog.findViewById(android.R.id.message)).getText() + "\"");
            // Advancing the clock 5 s fires the splash timeout, which can start the next screen
            // even when offline.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            next = shadowOf(splash).getNextStartedActivity();
            System.out.println("After the 5 s splash timeout, next screen: "
                    + (next == null ? "none" : next.getComponent().getClassName()));
            // Returns before printing the config and never stops the server, because the offline
            // path never started it.
            return;
        }
        // The config was fetched from the server base plus the firebase_database_name string plus
        // .json.
        System.out.println("Config read from " + StandInServer.BASE
                + app.getString(com.sydanix.easykannadatyping.R.string.firebase_database_name) + ".json:");
        // Pairs each config key with the value AppPreferences now holds; numeric getters are
        // joined onto a string so every row prints the same way.
        String[][] config = {
                {"url", AppPreferences.getUrl()}, {"app_id", AppPreferences.getAppId()},
                {"banner", AppPreferences.getGBanner()}, {"full", AppPreferences.getGInterstitial()},
                {"native", AppPreferences.getGNative()}, {"Customize_Theme", AppPreferences.getCustomizeTheme()},
                {"native_banner_fb", AppPreferences.getFbNativeBanner()}, {"native_fb", AppPreferences.getFbNative()},
                {"full_fb", AppPreferences.getFbInterstitial()}, {"purchase_sku", AppPreferences.getPurchaseSku()},
                {"GetKeyboard", AppPreferences.getGetKeyboard()}, {"g_tap", "" + AppPreferences.getGTap()},
                {"f_tap", "" + AppPreferences.getFTap()}, {"pub", AppPreferences.getPub()},
                {"share_text", AppPreferences.getShareText()}, {"hindi_db", AppPreferences.getHindiDb()},
                {"suggestion_url_1", AppPreferences.getSuggestionUrl1()}, {"suggestion_url_2", AppPreferences.getSuggestionUrl2()},
                {"translate_url", AppPreferences.getTranslateUrl()}, {"back_extension", AppPreferences.getBackExtension()},
                {"back_hour", "" + AppPreferences.getBackHour()}, {"permission_gif", AppPreferences.getPermissionGif()},
                {"lic_key", AppPreferences.getLicKey()}};
        for (String[] entry : config) {
            System.out.println("  " + entry[0] + " = " + entry[1]);
        }
        ArrayList<Category> backImage = Application.prefsManager.getList("back_image", Category.class);
        StringBuilder saved = new StringBuilder();
        for (Category category : backImage) {
            // A separator goes before every category except the first, which an empty builder
            // marks, giving lines such as GIF: name (n images); Sticker: name (n images).
            saved.append(saved.length() == 0 ? "" : "; ").append(category.getCatName()).append(":");
            for (SubCategory sub : category.getSubCategories()) {
                saved.append(" ").append(sub.getName()).append(" (").append(sub.getIcon().size()).append(" images)");
            }
        }
        // The register endpoint printed is the config url followed by the GetKeyboard value.
        System.out.println("Registered with " + AppPreferences.getUrl() + AppPreferences.getGetKeyboard()
                + ", back_image saved: " + saved);
        System.out.println("Next screen: " + (next == null ? "none" : next.getComponent().getClassName()));
        StandInServer.stop();
    }
}
