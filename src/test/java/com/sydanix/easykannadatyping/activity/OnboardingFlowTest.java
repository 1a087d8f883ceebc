/*
 * Runs the onboarding screens one after another by reading each started intent and building the
 * next activity from it, so each screen sees the extras the previous one set. The keyboard's setup
 * state is faked through Settings.Secure and the InputMethodManager shadow. setUp makes another
 * keyboard the default, enableOurKeyboard lists ours as enabled, and writing OUR_IME as the
 * default counts as the user picking it. after() advances the main looper clock so that delayed
 * posts, such as the splash timeout and the guide's self-dismissal, fire. The other tests cover
 * the themes screen, the main screen's buttons and the back-press rating and exit paths, whose
 * state sits in KeyboardPrefs and AppPreferences.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import standin.StandInServer;

// A new user's way from the splash to the main screen, and the main screen's buttons
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    /**
     * Component name in package/class form, the format Settings.Secure.DEFAULT_INPUT_METHOD holds.
     */
    private static final String OUR_IME = "com.sydanix.easykannadatyping/com.android.keyboard.SoftKeyboard";
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // a phone comes with some other keyboard chosen
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
    }

    /**
     * Consumes the next started intent and fails with the activity's name when none was started.
     */
    private Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started by " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    private static void assertScreen(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due in that span,
     * unlike idle(), which runs only tasks already due.
     */
    private static void after(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Makes ours the only enabled input method, so the screens see it as enabled but, until
     * DEFAULT_INPUT_METHOD changes, not chosen.
     */
    private void enableOurKeyboard() {
        InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), "com.android.keyboard.SoftKeyboard", "Easy Kannada Typing", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ours));
    }

    /**
     * Polls for up to 20 s for the splash to start a screen that names an explicit component.
     */
    private Intent splashUntilNextScreen() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() < start + 20000) {
            // the remote config and registration answer over HTTP; after 3 s let the splash's own timeout run
            if (System.currentTimeMillis() > start + 3000) after(500);
            else shadowOf(Looper.getMainLooper()).idle();
            // Peeking leaves the intent queued; it is taken with getNextStartedActivity only once
            // it names a component.
            Intent intent = shadow.peekNextStartedActivity();
            if (intent != null && intent.getComponent() != null) return shadow.getNextStartedActivity();
            Thread.sleep(50);
        }
        throw new AssertionError("the splash never led on");
    }

    @Test
    public void freshInstallGoesThroughEveryScreenToMainWithThePickedTheme() throws Exception {
        // Splash: our keyboard is not the default one yet
        Intent intent = splashUntilNextScreen();
        // The default keyboard set in setUp is not ours, so the splash leads to TakePermission.
        assertScreen(TakePermission.class, intent);

        // TakePermission, first visit: the popup, its OK opens the input method settings and the guide over them
        ActivityController<TakePermission> permissionController = Robolectric.buildActivity(TakePermission.class, intent).setup();
        TakePermission permission = permissionController.get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // OK closes the popup and starts the input method settings, and after 500 ms of looper
        // time it also starts the guide screen over them.
        popup.findViewById(R.id.btnOk).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(permission).getAction());
        after(500);
        Intent guide = next(permission);
        assertScreen(TransparentActivity.class, guide);

        // the guide goes away by itself
        TransparentActivity transparent = Robolectric.buildActivity(TransparentActivity.class, guide).setup().get();
        // 7 s of looper time is enough for the guide to finish by itself.
        after(7000);
        assertTrue(transparent.isFinishing());

        // back from the settings with the keyboard enabled: asked to choose it
        enableOurKeyboard();
        // Pausing and resuming mimics coming back from the settings. With our keyboard now
        // enabled, the screen switches to asking the user to choose it and stores "Choose".
        permissionController.pause().resume();
        assertEquals(permission.getString(R.string.CHOOSE_HINDI_KEYBOARD), permission.permissionText.getText().toString());
        assertEquals("Choose", permission.prefs.getTakePermission());
        after(500);

        // chose it in the picker: on to voice typing
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, OUR_IME);
        // Focus returning after the picker triggers the check of the default keyboard. Ours is now
        // the default, so after 100 ms voice typing starts with screen "permission".
        permissionController.windowFocusChanged(true);
        after(100);
        intent = next(permission);
        assertScreen(VoiceTypingActivity.class, intent);
        assertEquals("permission", intent.getStringExtra("screen"));

        // VoiceTypingActivity: tap to enable, the user allows the microphone
        VoiceTypingActivity voice = Robolectric.buildActivity(VoiceTypingActivity.class, intent).setup().get();
        voice.voiceText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(voice).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant reply makes the screen save "granted" and move on to the themes with screen
        // "voice".
        voice.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", voice.preferences.getPermission());
        intent = next(voice);
        assertScreen(ThemeListActivity.class, intent);
        assertEquals("voice", intent.getStringExtra("screen"));

        // ThemeListActivity: pick Night_Rider (the third theme), borders off, Next
        ThemeListActivity themes = Robolectric.buildActivity(ThemeListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 3 matches index 2 of the theme colour arrays, as the asserts below
        // show. The looper idle above lets the list lay out its items first.
        RecyclerView.ViewHolder item = themes.recyclerView.findViewHolderForAdapterPosition(3);
        item.itemView.performClick();
        // Picking a theme turns borders on; the click then turns them off, saved as "not_show".
        assertTrue(themes.bordersSwitch.isChecked());
        themes.bordersSwitch.performClick();
        themes.nextText.performClick();
        intent = next(themes);
        assertScreen(MainActivity.class, intent);
        assertEquals("voice", intent.getStringExtra("screen"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        // the keyboard's prefs hold the theme
        String background = app.getResources().getStringArray(R.array.background)[2];
        String center = app.getResources().getStringArray(R.array.center_foreground)[2];
        KeyboardPrefs prefs = new KeyboardPrefs(app);
        assertEquals("Night_Rider", prefs.getThemeName());
        assertEquals("theme", prefs.getSelectThemeType());
        assertEquals("not_show", prefs.getShowBorder());
        assertEquals(app.getResources().getStringArray(R.array.foreground)[2], prefs.getForegroundColor());
        assertEquals(app.getResources().getStringArray(R.array.Top_foreground)[2], prefs.getTopForegroundColor());
        assertEquals(app.getResources().getStringArray(R.array.on_foreground)[2], prefs.getTransliterationOnColor());
        assertEquals(app.getResources().getStringArray(R.array.Off_foreground)[2], prefs.getTransliterationOffColor());
        assertEquals(center, prefs.getCenterForeground());
        assertEquals(background, prefs.getBackgroundColor());

        // and the keyboard shows it when it opens on a text field
        EditText field = new EditText(main);
        EditorInfo info = new EditorInfo();
        // A fresh keyboard service started on a field of the main screen must paint its layout and
        // language button with the saved colours. Both backgrounds must be plain ColorDrawables
        // for these casts to hold.
        SoftKeyboard ime = Robolectric.buildService(SoftKeyboard.class).create().get();
        InputMethod method = ime.onCreateInputMethodInterface();
        method.startInput(field.onCreateInputConnection(info), info);
        ime.onCreateInputView();
        ime.onStartInputView(info, false);
        assertEquals(Color.parseColor(background), ((ColorDrawable) ime.parentLayout.getBackground()).getColor());
        assertEquals(Color.parseColor(center), ((ColorDrawable) ime.switchLanguageButton.getBackground()).getColor());
    }

    @Test
    public void skippingVoiceTypingGoesToThemesAndKeepsTheSkip() {
        Intent intent = new Intent(app, VoiceTypingActivity.class).putExtra("screen", "permission");
        VoiceTypingActivity voice = Robolectric.buildActivity(VoiceTypingActivity.class, intent).setup().get();
        voice.findViewById(R.id.rl_skip).performClick();
        assertEquals("Skip", new KeyboardPrefs(app).getSkip());
        Intent themes = next(voice);
        assertScreen(ThemeListActivity.class, themes);
        assertEquals("voice", themes.getStringExtra("screen"));
    }

    @Test
    public void choosingTheKeyboardAfterVoiceWasSkippedGoesStraightToMain() {
        // With voice typing marked skipped, choosing our keyboard goes to MainActivity instead of
        // VoiceTypingActivity.
        new KeyboardPrefs(app).setSkip("Skip");
        enableOurKeyboard();
        ActivityController<TakePermission> controller = Robolectric.buildActivity(TakePermission.class).setup();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, OUR_IME);
        // The activity is set up before our keyboard becomes the default, so only the later focus
        // change sees the choice.
        controller.windowFocusChanged(true);
        after(100);
        assertScreen(MainActivity.class, next(controller.get()));
    }

    @Test
    public void themeFromTheMenuAsksFirstAndNoKeepsTheOldTheme() throws Exception {
        ThemeListActivity themes = Robolectric.buildActivity(ThemeListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 opens CustomThemeActivity rather than applying a theme.
        themes.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // the first tile
        assertScreen(CustomThemeActivity.class, next(themes));
        themes.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnNo).performClick();
        // No keeps the theme that was in place before the tap, Light_Gray. Yes then applies
        // Razzmatazz from position 4, and the default count reads 4.
        assertEquals("Light_Gray", new KeyboardPrefs(app).getThemeName());

        themes.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals("Razzmatazz", new KeyboardPrefs(app).getThemeName());
        assertEquals(4, AppPreferences.getDefaultCount());

        // a file kept in a folder inside a folder is found
        java.io.File nested = new java.io.File(app.getFilesDir(), "emoji/db");
        // mkdirs and createNewFile both return true only in a fresh directory, so the file sits
        // two levels under the files dir for the recursive search.
        assertTrue(nested.mkdirs() && new java.io.File(nested, ThemeListActivity.EMOJI_DB_FILE).createNewFile());
        assertTrue(themes.findFileRecursive(ThemeListActivity.EMOJI_DB_FILE, app.getFilesDir()));
    }

    @Test
    public void eachMainButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are read in step: the button at each index must start the screen at the
        // same index, and both voice buttons go to VoiceTypingActivity.
        int[] buttons = {R.id.rl_settings, R.id.rl_themes, R.id.rl_voice_typing, R.id.img_voice_typing,
                R.id.rl_translate, R.id.rl_how_to_use, R.id.rl_remove_ads};
        Class<?>[] screens = {SettingActivity.class, ThemeListActivity.class, VoiceTypingActivity.class, VoiceTypingActivity.class,
                KannadaTranslate.class, HowToUseActivity.class, RemoveAdsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = next(main);
            assertScreen(screens[i], intent);
            // Opened this way, with the microphone not granted in this test, the voice screen must
            // offer "ENABLE VOICE TYPING".
            if (screens[i] == VoiceTypingActivity.class) {
                VoiceTypingActivity voice = Robolectric.buildActivity(VoiceTypingActivity.class, intent).setup().get();
                assertEquals("ENABLE VOICE TYPING", voice.voiceText.getText().toString());
            }
        }
    }

    @Test
    public void backAfterRatingShowsTheInterstitialWhichFailsOfflineAndLeadsToExit() throws Exception {
        // "RateUs" marks the app as already rated, so back skips the rate dialog; with ads on, an
        // interstitial is created instead.
        AppPreferences.setRateUsPopUp("RateUs");
        AppPreferences.setFbAdsShow("true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertNull(main.rateDialog);
        assertNotNull(main.interstitialAd);
        long end = System.currentTimeMillis() + 15000;
        // Polls up to 15 s for the next screen, which starts only after the interstitial load
        // ends.
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertScreen(ExitActivity.class, next(main));
    }

    @Test
    public void backAsksForARatingOncePerDayThenLeadsToExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.rateDialog.isShowing());
        main.rateDialog.findViewById(R.id.btn_later).performClick();
        assertFalse(main.rateDialog.isShowing());
        assertScreen(ExitActivity.class, next(main));
        // "Later" stores the current rateDate as the day the dialog was last shown.
        assertEquals(main.rateDate, AppPreferences.getShowRate());

        // the same day the dialog is not shown again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ads are turned off before the second back press. The stored rate date keeps the dialog
        // away, and ExitActivity is checked at once with no looper polling.
        AppPreferences.setFbAdsShow("false");
        again.onBackPressed();
        assertNull(again.rateDialog);
        assertScreen(ExitActivity.class, next(again));
    }

    @Test
    public void rateNowOpensTheStorePageAndNeverAsksAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        main.rateDialog.findViewById(R.id.btn_rate_now).performClick();
        assertScreen(ExitActivity.class, next(main));
        // Rate now starts ExitActivity first and then the store page for this package, and saves
        // "RateUs" so the dialog is not offered again.
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("RateUs", AppPreferences.getRateUsPopUp());
    }
}
