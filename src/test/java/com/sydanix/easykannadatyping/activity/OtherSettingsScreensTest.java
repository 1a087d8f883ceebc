/*
 * Exercises four simple screens under Robolectric: the remove-ads screen, the how-to-use screen,
 * the completion screen and the exit screen. Each test builds its activity through setup(), clicks
 * real view ids, then checks the intent that was started, whether the activity is finishing, or
 * what KeyboardPrefs stored. setUp fixes the purchase SKU and the two ad-show flags in
 * AppPreferences before every test. idle() pumps the main looper so billing and ad callbacks
 * posted from other threads get a chance to run.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.sydanix.easykannadatyping.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;

// RemoveAdsActivity, HowToUseActivity, DoneActivity and ExitActivity
@RunWith(RobolectricTestRunner.class)
public class OtherSettingsScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This SKU matches the id passed to isPurchased below, so the test checks the same product
        // the button asks for.
        AppPreferences.setPurchaseSku("remove_ads");
        AppPreferences.setFbAdsShow("false");
        AppPreferences.setAdMobAdsShow("true");
    }

    /**
     * Alternates idling the main looper with short real sleeps, 20 rounds of 25 ms or about half a
     * second, so work finished on background threads can post back and run. An interrupt just ends
     * the wait early.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void removeAdsButtonStartsAPurchaseThatStaysUnpaid() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        assertEquals("Remove ads", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        idle();

        activity.findViewById(R.id.btnRemoveAds).performClick();
        idle();
        // With no store answering, the click must not mark ads as removed, record a purchase,
        // start another screen or close this one.
        assertFalse(new KeyboardPrefs(app).getRemoveAds());
        assertFalse(activity.billingClient.isPurchased("remove_ads"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void howToUseBackLeaves() {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        assertEquals("How To Use", activity.titleText.getText().toString());
        activity.findViewById(R.id.ImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneGoesOnToVoiceTypingForANewUser() {
        DoneActivity activity = Robolectric.buildActivity(DoneActivity.class).setup().get();
        idle(); // the native ad never fills: the tick image stays
        // 0 is View.VISIBLE: with no native ad to swap in, the tick image is still shown.
        assertEquals(0, activity.completeImage.getVisibility());

        activity.findViewById(R.id.rl_customise).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceTypingActivity.class.getName(), next.getComponent().getClassName());
        // A new user with no skip stored goes on with the screen extra set to permission, and
        // first_time, read with a default of true, must now be stored as false.
        assertEquals("permission", next.getStringExtra("screen"));
        assertTrue(activity.isFinishing());
        assertFalse(new KeyboardPrefs(app).preferences.getBoolean("first_time", true));
    }

    @Test
    public void doneGoesToMainOnceVoiceTypingWasSkipped() {
        // Storing the skip marker changes the target of the same click from VoiceTypingActivity to
        // MainActivity.
        new KeyboardPrefs(app).setSkip("Skip");
        DoneActivity activity = Robolectric.buildActivity(DoneActivity.class).setup().get();
        activity.findViewById(R.id.rl_customise).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitClosesTheAppWhenNoInterstitialIsReady() {
        // an online start whose interstitial never filled, then an offline returning start that made none
        for (InterstitialAd ad : new InterstitialAd[]{new InterstitialAd(app), null}) {
            // AdHelper.interstitialAd is static, so each pass sets it before the activity is
            // built: once an ad that never loaded, once null.
            AdHelper.interstitialAd = ad;
            ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
            activity.onBackPressed(); // back does nothing here
            // The activity finishes from a post delayed about one second: after 900 ms it is still
            // open, and after 100 ms more, 1000 ms in all, it is finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(activity.isFinishing());
        }
    }
}
