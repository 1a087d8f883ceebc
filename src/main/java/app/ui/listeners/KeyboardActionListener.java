/*
 * Implements all eight KeyboardView.OnKeyboardActionListener callbacks with empty bodies. Press,
 * release, key-code, text and swipe events that reach it are dropped, and the stored activity is
 * never read by any callback.
 */
package app.ui.listeners;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;

// the preview keyboards of CustomThemeActivity and ThemeListActivity: they only show the theme, their keys type nothing
public class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    public final Activity activity;

    public KeyboardActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
