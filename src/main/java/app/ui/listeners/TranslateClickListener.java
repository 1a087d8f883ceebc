/*
 * Starts a translation on click. The translate button plays the zoom_rotate animation, and the
 * click then stops with a toast if the network is unavailable or the input is empty. Otherwise the
 * soft keyboard is hidden and a new TranslateTask, an inner class of the activity, runs with the
 * input text, fromLanguage and toLanguage.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateClickListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public TranslateClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Animate button
        Animation myAnim_ = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_rotate);
        activity.translateButton.startAnimation(myAnim_);
        // The network check comes before the empty-input check, so offline users see the
        // connection toast even when the field is empty.
        if (!activity.isNetworkAvailable(activity.getApplicationContext())) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
        } else {
            if (!("").equals(activity.inputEditText.getText().toString())) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View activityView = activity.getCurrentFocus();
                // With nothing focused, a new unattached View supplies the token; its token is
                // null, so the hide call then has no effect instead of failing.
                if (activityView == null) {
                    activityView = new View(activity);
                }
                imm.hideSoftInputFromWindow(activityView.getWindowToken(), 0);
                // activity.new binds each task to this activity instance, and a new task is
                // created for every click.
                KannadaTranslate.TranslateTask task = activity.new TranslateTask();
                // Argument order is text, then source language, then target language.
                task.execute(activity.inputEditText.getText().toString(), activity.fromLanguage, activity.toLanguage);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
            }
        }
    }

}
