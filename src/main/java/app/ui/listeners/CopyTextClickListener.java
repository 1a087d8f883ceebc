/*
 * Copies the translation result to the system clipboard on click. The copy button always plays a
 * 200 ms pulse to 110% about its centre. Only a non-empty result sets the preference_active flag
 * in the activity's shared preferences, places the text on the clipboard under the label
 * TRANSLATE_RESULT and shows a long toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class CopyTextClickListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public CopyTextClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(200);
        activity.copyButton.startAnimation(scaleAnim);
        // An empty result skips the whole copy, so no toast appears and the flag is left
        // unchanged.
        if (!("").equals(activity.resultEditText.getText().toString())) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("preference_active", true);
            // apply() writes in the background, so the click does not wait on disk.
            editor.apply();
            activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("TRANSLATE_RESULT", activity.resultEditText.getText().toString()));
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
        }
    }
}
