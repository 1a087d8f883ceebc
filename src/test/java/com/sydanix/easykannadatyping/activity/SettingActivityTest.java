/*
 * Tests the settings screen under Robolectric: its four toggle rows, its navigation buttons, the
 * remove-ads purchase path and the ad logic that runs when it opens. Toggles are checked on
 * screen, through KeyboardPrefs and on a running SoftKeyboard from KeyboardHost, so each stored
 * setting is traced through to keyboard behaviour. Button clicks are read back as the intents
 * Robolectric records. setUp puts share text, publisher name and SKU into AppPreferences because
 * the share, more-apps and billing checks compare against them, and waitForBilling() pumps the
 * looper while the billing library works off the main thread.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;

// SettingActivity: its switches reach the keyboard, its buttons do what they say, remove ads stays unpaid
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPreferences.setShareText("Type Kannada easily: https://example.org/app");
        AppPreferences.setPub("Sydanix");
        AppPreferences.setPurchaseSku("remove_ads");
    }

    private SettingActivity open() {
        // Each call builds a fresh activity through create, start and resume, so it reads stored
        // preferences again; the reopen check on the vibrate switch relies on this.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private KeyboardPrefs prefs() {
        // A new instance on each call, reading the same stored preferences the activity writes.
        return new KeyboardPrefs(app);
    }

    @Test
    public void eachSwitchFlippedChangesWhatTheKeyboardDoes() {
        SettingActivity activity = open();
        // The three arrays are index-aligned: rows[i] is the clickable row, switches[i] its Switch
        // and defaults[i] its starting state, so auto-capitalize and popup start on while sound
        // and vibrate start off.
        int[] rows = {R.id.rl_auto_capitalize, R.id.rl_popup, R.id.rl_sound, R.id.rl_vibrate};
        int[] switches = {R.id.Switchcheckbox_auto_capitalize, R.id.Switchcheckbox_popup,
                R.id.Switchcheckbox_sound, R.id.Switchcheckbox_vibrate};
        boolean[] defaults = {true, true, false, false};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(defaults[i], ((Switch) activity.findViewById(switches[i])).isChecked());
            // The click lands on the row, not the Switch, so the row's handler is what must flip
            // the switch.
            activity.findViewById(rows[i]).performClick();
            assertEquals(!defaults[i], ((Switch) activity.findViewById(switches[i])).isChecked());
        }
        assertTrue(prefs().getSound()); // Robolectric records no key click sound: the pref the keyboard reads
        // reopened, the screen shows what is stored
        assertTrue(((Switch) open().findViewById(R.id.Switchcheckbox_vibrate)).isChecked());

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // After the four flips, auto-capitalize and popup are off and vibrate is on; the asserts
        // below check each of these on the keyboard itself.
        SoftKeyboard keyboard = KeyboardHost.startKeyboard();
        keyboard.onStartInputView(keyboard.getCurrentInputEditorInfo(), false); // shown again on the field
        assertFalse(keyboard.keyboardView.isShifted()); // a sentence starts, but no auto-capitalization
        assertFalse(keyboard.keyboardView.isPreviewEnabled());
        assertFalse(shadowOf(vibrator).isVibrating());
        // Before this call the vibrator is idle; with vibrate now on, one feedback call vibrates
        // for 20 ms.
        keyboard.playFeedback();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void buttonsOpenWhatTheySay() {
        SettingActivity activity = open();

        activity.findViewById(R.id.btn_themes).performClick();
        assertEquals(ThemeListActivity.class.getName(), next(activity).getComponent().getClassName());

        activity.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT and must carry the share text set in setUp.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Type Kannada easily: https://example.org/app", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_rate).performClick();
        // The rate link is a market URI built from the package name; the more-apps link is a store
        // developer URL built from the pub value set in setUp.
        assertEquals("market://details?id=com.sydanix.easykannadatyping", next(activity).getDataString());

        activity.findViewById(R.id.btn_more_apps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sydanix", next(activity).getDataString());

        activity.findViewById(R.id.btn_feedback).performClick();
        Intent mail = next(activity);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Easy Kannada Typing", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.ImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private Intent next(SettingActivity activity) {
        // Fails the test at once if the last click started nothing, rather than letting the caller
        // hit a null pointer.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void removeAdsStartsAPurchaseThatStaysUnpaid() {
        SettingActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_remove_ads).getVisibility());
        // the billing library asks for the store's billing service: none answers here
        Intent bind = shadowOf(app).getNextStartedService();
        assertNotNull(bind);
        // The billing client asks to bind to this action; nothing answers it in the test, so a
        // purchase can never complete.
        assertEquals("com.android.vending.billing.InAppBillingService.BIND", bind.getAction());
        waitForBilling();

        activity.findViewById(R.id.btn_remove_ads).performClick();
        waitForBilling();
        // With no billing service, the click leaves the remove-ads flag false, starts no screen,
        // keeps the activity open and records no purchase.
        assertFalse(prefs().getRemoveAds());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(activity.billingClient.isPurchased("remove_ads"));
    }

    @Test
    public void visitsAlternateInterstitialAndAnUnfilledOneEndsItsDialog() {
        // Both flags are set so the opening ad path runs; adsEnabled is static, and the test reads
        // it again after each open.
        AppPreferences.setOneTimeKeyBoardOpen("true");
        AdHelper.adsEnabled = true;
        SettingActivity first = open();
        waitForBilling();
        // The first open creates an interstitial, which fails with no network; that failure
        // dismisses AdHelper's dialog and turns adsEnabled off.
        assertNotNull(first.interstitialAd);
        assertFalse(AdHelper.adDialog.isShowing()); // the ad failed with no network: its dialog is gone
        assertFalse(AdHelper.adsEnabled);

        SettingActivity second = open(); // the other kind this time
        // With adsEnabled off, the second open creates no interstitial and turns the flag back on,
        // so visits alternate between the two paths.
        assertNull(second.interstitialAd);
        assertTrue(AdHelper.adsEnabled);
    }

    @Test
    public void removeAdsIsHiddenOnceAdsAreRemoved() {
        // The flag is stored before open(), so the button is already hidden when the screen is
        // built.
        prefs().setRemoveAds(true); // as a real purchase leaves it
        assertEquals(View.GONE, open().findViewById(R.id.btn_remove_ads).getVisibility());
    }

    private void waitForBilling() {
        // the library restores the purchase history on a background task, then calls back on the main thread
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
