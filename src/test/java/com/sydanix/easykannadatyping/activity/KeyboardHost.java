/*
 * Brings up the SoftKeyboard service against an EditText in a throwaway Activity, following the
 * calls an input method receives when a field gains focus: create the interface, start input,
 * create the view, then start the input view. The field's onCreateInputConnection is evaluated
 * before startInput runs, so the keyboard sees the EditorInfo that call fills, including the
 * sentence-capitalising input type.
 */
package com.sydanix.easykannadatyping.activity;

import android.app.Activity;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.keyboard.SoftKeyboard;

import org.robolectric.Robolectric;

/** Our keyboard brought up for a sentence-style text field of some other app. */
final class KeyboardHost {

    static SoftKeyboard startKeyboard() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(other);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        other.setContentView(field);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        SoftKeyboard keyboard = Robolectric.setupService(SoftKeyboard.class);
        keyboard.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        keyboard.onCreateInputView();
        keyboard.onStartInputView(info, false);
        return keyboard;
    }
}
