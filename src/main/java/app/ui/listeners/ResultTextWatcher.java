/*
 * Keeps the translation screen in step with its result text. After each edit it shows the copy and
 * share buttons only when the text is non-empty, then saves the text to preferences.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class ResultTextWatcher implements TextWatcher {
    public final KannadaTranslate activity;

    public ResultTextWatcher(KannadaTranslate activity) {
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
        if (("").equals(editable.toString())) {
            activity.copyButton.setVisibility(View.GONE);
            activity.shareButton.setVisibility(View.GONE);
            activity.speakResultButton.setVisibility(View.GONE);
        } else {
            activity.copyButton.setVisibility(View.VISIBLE);
            activity.shareButton.setVisibility(View.VISIBLE);
            activity.speakResultButton.setVisibility(View.GONE);
        }
        // Stored on every change, including the empty string, so the saved value follows the
        // field; apply writes in the background.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("preference_translate_text_key", editable.toString());
        editor.apply();
    }
}
