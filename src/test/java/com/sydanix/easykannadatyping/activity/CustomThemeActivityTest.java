/*
 * Runs CustomThemeActivity against StandInServer's custom_theme data. Each test waits for the
 * theme lists, then picks a colour or an image. It checks the preview, the KeyboardPrefs written,
 * and the background a freshly started keyboard draws from those prefs. A list request that fails
 * must leave the palette empty and take the loading dialog away.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import app.ui.listeners.ThemeListCallback;
import standin.StandInServer;

// CustomThemeActivity: the theme list from the server, a picked colour or image reaches the keyboard
@RunWith(RobolectricTestRunner.class)
public class CustomThemeActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // as the config node sets them
        AppPreferences.setUrl(StandInServer.BASE);
        AppPreferences.setCustomizeTheme(StandInServer.BASE + "custom_theme");
    }

    private CustomThemeActivity openLoaded() {
        // setup() runs create, start and resume, and the theme request begins during them.
        final CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        // Waits until customImages has been set, so the lists are in place before anything is
        // read.
        waitFor(() -> activity.customImages != null);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 200);
    }

    /**
     * Unlike SoftKeyboardTest's waitFor, this never fails on its own: it gives up after the given
     * tries or on an interrupt, and callers assert afterwards. The final idle runs work posted by
     * the last answer.
     */
    private static void waitFor(BooleanSupplier condition, int tries) {
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fillsTheColourGridAndImageStripFromTheServer() {
        CustomThemeActivity activity = openLoaded();
        // The server data yields ten colours and four images, and the keyboard preview stays
        // hidden until a pick is made.
        assertEquals(10, activity.colorPalette.getAdapter().getCount());
        assertEquals("#8E24AA", activity.customColors.get(2).getColor());
        LinearLayout strip = (LinearLayout) activity.findViewById(R.id.images_palette);
        assertEquals(4, strip.getChildCount());
        assertEquals(View.GONE, activity.keyboardPanel.getVisibility());
    }

    @Test
    public void pickedColourIsWhatTheKeyboardDraws() {
        CustomThemeActivity activity = openLoaded();
        // getView builds the item view that performItemClick passes to the listener, along with
        // position 2 and id 0.
        View item = activity.colorPalette.getAdapter().getView(2, null, activity.colorPalette);
        activity.colorPalette.performItemClick(item, 2, 0);

        assertEquals(View.VISIBLE, activity.keyboardPanel.getVisibility());
        // The preview's background is a ColorDrawable of the picked colour.
        assertEquals(Color.parseColor("#8E24AA"), ((ColorDrawable) activity.keyboardPanel.getBackground()).getColor());
        KeyboardPrefs prefs = new KeyboardPrefs(activity);
        assertEquals("custom_theme", prefs.getSelectThemeType());
        assertEquals("#8E24AA", prefs.getBackgroundColor());
        // A picked colour sets the foreground, the top foreground and both transliteration colours
        // to white, and topBackground to 0.
        assertEquals("#FFFFFF", prefs.getForegroundColor());
        assertEquals("#FFFFFF", prefs.getTopForegroundColor());
        assertEquals("#FFFFFF", prefs.getTransliterationOnColor());
        assertEquals("#FFFFFF", prefs.getTransliterationOffColor());
        assertEquals(0, prefs.getTopBackground());

        // A keyboard started after the pick reads these prefs and paints parentLayout the same
        // colour.
        SoftKeyboard keyboard = KeyboardHost.startKeyboard();
        assertEquals(Color.parseColor("#8E24AA"), ((ColorDrawable) keyboard.parentLayout.getBackground()).getColor());
    }

    @Test
    public void pickedImageIsWhatTheKeyboardDraws() {
        final CustomThemeActivity activity = openLoaded();
        LinearLayout strip = (LinearLayout) activity.findViewById(R.id.images_palette);
        // The second image is stored as the relative path custom_theme/images/back2.png, with the
        // background colour set to "keyboard".
        strip.getChildAt(1).performClick();

        KeyboardPrefs prefs = new KeyboardPrefs(activity);
        assertEquals("custom_theme", prefs.getSelectThemeType());
        assertEquals("keyboard", prefs.getBackgroundColor());
        assertEquals("custom_theme/images/back2.png", prefs.getSelectThemeUrl());
        assertEquals("#FFFFFF", prefs.getForegroundColor());
        // the preview shows the image once it has come from the server
        waitFor(() -> activity.keyboardPanel.getBackground() instanceof BitmapDrawable);
        assertTrue(activity.keyboardPanel.getBackground() instanceof BitmapDrawable);

        final SoftKeyboard keyboard = KeyboardHost.startKeyboard();
        // The keyboard loads the image itself, so its background has to be awaited too.
        waitFor(() -> keyboard.parentLayout.getBackground() instanceof BitmapDrawable);
        Drawable drawn = keyboard.parentLayout.getBackground();
        assertTrue(drawn instanceof BitmapDrawable);
        // Checking a width of 64 ties the drawable to the decoded server image.
        assertEquals(64, ((BitmapDrawable) drawn).getBitmap().getWidth());
    }

    @Test
    public void backLeavesTheScreen() {
        CustomThemeActivity activity = openLoaded();
        // A click with a null view at position 0 picks the first colour before back is pressed.
        activity.colorPalette.performItemClick(null, 0, 0);
        activity.findViewById(R.id.ImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noServerLeavesTheGridEmpty() {
        // A list URL where the request fails, so the failure path runs.
        AppPreferences.setCustomizeTheme("http://127.0.0.1:9/custom_theme");
        final CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        waitFor(() -> !AdHelper.loadingDialog.isShowing(), 100); // the failure takes the loading dialog away
        assertFalse(AdHelper.loadingDialog.isShowing());
        // No adapter is set on failure, so getAdapter returns null rather than an empty adapter.
        assertNull(activity.colorPalette.getAdapter());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.images_palette)).getChildCount());

        // a failure with no message: a device's Log throws on a null message
        ShadowLog.clear();
        // Calls the callback directly with a null call and an IOException whose message is null.
        new ThemeListCallback(activity).onFailure(null, new java.io.IOException());
        // The logged message under that tag must be non-null even though the exception carried
        // none.
        assertNotNull(ShadowLog.getLogsForTag("spideronerror: ").get(0).msg);
    }
}
