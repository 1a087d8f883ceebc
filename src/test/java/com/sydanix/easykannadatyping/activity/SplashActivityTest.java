/*
 * Tests the launch screen's branches under Robolectric: online first start, offline first start, a
 * returning user who is offline, a user who already chose this keyboard, a config server that is
 * down, and an ad banner fallback. setUp resets the SharedPrefsHelper singleton and rebinds
 * Application.prefsManager, sets the system default keyboard to another IME and starts
 * StandInServer, which the config and register calls reach over HTTP. waitFor polls the main
 * looper with real sleeps for up to 15 s because replies arrive on other threads, while idleFor
 * advances the looper clock to fire the splash screen's delayed posts without real waiting.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.sydanix.easykannadatyping.Application;
import com.sydanix.easykannadatyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.SharedPrefsHelper;
import app.model.Category;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance before getInstance forces a new helper bound to this test's
        // application instead of one kept from an earlier test.
        SharedPrefsHelper.instance = null;
        Application.prefsManager = SharedPrefsHelper.getInstance(app);
        // the phone's own keyboard is the default one until the user picks this app's
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        // Started before every test; the server-down test stops it and starts it again in finally
        // so later tests find it running.
        StandInServer.start();
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the mobile network as DISCONNECTED so the activity's connectivity check sees no
        // internet.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
    }

    /**
     * Returns quietly when time runs out; callers then assert on what they read, so a timeout
     * shows up as a failed assert rather than an exception.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Intent waitForNextScreen(final SplashActivity splash) throws InterruptedException {
        final Intent[] next = new Intent[1];
        // Each read is stored in next[0] because getNextStartedActivity removes the intent it
        // returns, so the first non-null read must be kept.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartReadsConfigRegistersAndGoesToTakePermission() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitForNextScreen(splash);
        assertNotNull(next);
        assertEquals(TakePermission.class.getName(), next.getComponent().getClassName());
        assertEquals(StandInServer.BASE, AppPreferences.getUrl());
        // Each value is written into AppPreferences from the config reply; the translate URL is
        // the base URL followed by transliterate?text=.
        assertEquals(StandInServer.BASE + "transliterate?text=", AppPreferences.getTranslateUrl());
        assertEquals("GetKeyboard", AppPreferences.getGetKeyboard());
        assertEquals(3, AppPreferences.getGTap());
        assertEquals("OneTime", AppPreferences.getOneTime());

        // back_image is saved by the register call, which can finish after the next screen has
        // already started, so it is waited for separately.
        waitFor(() -> !Application.prefsManager.getList("back_image", Category.class).isEmpty());
        ArrayList<Category> backImage = Application.prefsManager.getList("back_image", Category.class);
        assertEquals(2, backImage.size());
        assertEquals("GIF", backImage.get(0).getCatName());
        assertEquals("love1.gif", backImage.get(0).getSubCategories().get(0).getIcon().get(0).getIcon());
        assertEquals("Sticker", backImage.get(1).getCatName());
        // The English dictionary database must exist in the app's databases folder, a sibling of
        // the files directory.
        assertTrue(new java.io.File(app.getFilesDir().getParent() + "/databases/eng_dic").exists());
    }

    @Test
    public void firstStartOfflineShowsNoInternetDialogAndOkTriesAgain() throws Exception {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One idle is enough here because the dialog comes from the local connectivity check, with
        // no network round trip.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.NoInternet),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog cannot be cancelled, so its OK button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // OK runs the check again; still offline, a new dialog instance is shown, which is why
        // identity is compared rather than just visibility.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
    }

    @Test
    public void returningUserOfflineGoesOnWithoutTheDialog() throws Exception {
        // OneTime marks a returning user; offline, such a user goes on without the no-internet
        // dialog.
        AppPreferences.setOneTime("OneTime");
        // the tap limits were last reached on 31 December of last year, two taps counted since
        String lateDay = "3112" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1);
        // The stored day is earlier than today, so the splash turns both ad kinds back on and
        // resets their tap counts.
        AppPreferences.setFbDateSave(lateDay);
        AppPreferences.setFbAdsShow("false");
        AppPreferences.setFbAdsClickCount(2);
        AppPreferences.setAdMobDateSave(lateDay);
        AppPreferences.setAdMobAdsShow("false");
        AppPreferences.setAdMobAdsClickCount(2);
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // a new day: both kinds of ad are on again and their tap counts start from 0
        assertEquals("true", AppPreferences.getFbAdsShow());
        assertEquals("true", AppPreferences.getAdMobAdsShow());
        assertEquals(0, AppPreferences.getFbAdsClickCount() + AppPreferences.getAdMobAdsClickCount());
        // The static counters on SplashActivity are reset along with the stored ones, so code
        // reading either one sees zero.
        assertEquals(0, SplashActivity.fbAdsClickCount + SplashActivity.adMobAdsClickCount);

        // On this offline path the next screen starts during setup itself, so no waiting is
        // needed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TakePermission.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        // the retry task and the timeout find it gone on already
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds covers the 5 s timeout; no second start shows the retry task and the timeout
        // see that the activity has already moved on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void keyboardAlreadyChosenGoesToVoicePermission() throws Exception {
        AppPreferences.setOneTime("OneTime");
        // With this package's SoftKeyboard as the default input method, the splash treats the
        // keyboard as already chosen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.android.keyboard.SoftKeyboard");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitForNextScreen(splash);
        assertEquals(VoiceTypingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("permission", next.getStringExtra("screen"));
    }

    @Test
    public void configServerDownToastsAndTheTimeoutGoesOn() throws Exception {
        // Stopped so the config request fails; it is started again in finally so a failed assert
        // does not leave it down for the remaining tests.
        StandInServer.stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something went wrong please try again.!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());

            // The failure only shows a toast; the screen moves on only when the 5 s timeout fires,
            // which idleFor triggers by advancing the looper clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(TakePermission.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void failedFacebookNativeBannerFallsBackToAnAdMobBanner() throws Exception {
        // With both ad kinds enabled, loadNativeBanner tries the fb native banner first; it fails
        // here, and the fallback adds one AdMob AdView.
        AppPreferences.setFbAdsShow("true");
        AppPreferences.setAdMobAdsShow("true");
        LinearLayout container = new LinearLayout(app);

        AdHelper.loadNativeBanner(container, app);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one child, an AdView, so the failed native banner added nothing to the
        // container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
