/*
 * Watches the translate input field. After each edit it shows the eraser and speak-input buttons
 * when text is present and hides them when the field is empty. It then saves the current text
 * under preference_original_text_key.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateTextWatcher implements TextWatcher {
    public final KannadaTranslate activity;

    public TranslateTextWatcher(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the final text is checked here; the before and on-change callbacks take no action.
        if (("").equals(editable.toString())) {
            activity.eraserButton.setVisibility(View.GONE);
            activity.speakInputButton.setVisibility(View.GONE);
        } else {
            activity.eraserButton.setVisibility(View.VISIBLE);
            activity.speakInputButton.setVisibility(View.VISIBLE);
        }
        // The text is stored on every change, including the empty string after clearing, so the
        // saved value always matches the field.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("preference_original_text_key", editable.toString());
        editor.apply();
    }
}
