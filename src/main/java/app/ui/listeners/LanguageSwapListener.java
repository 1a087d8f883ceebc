/*
 * Swaps the source and target languages of the overlay translator. It spins the swap icon, slides
 * both language labels, exchanges the service's language codes, updates the labels from the
 * parallel code and name arrays, and saves the pair to preferences. When the input field has text,
 * the input and result texts are swapped as well. The new input is then translated again if the
 * device is online.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

import java.util.Arrays;

public class LanguageSwapListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final ImageView rotateIcon;
    public final TextView fromLabel;
    public final TextView toLabel;
    /**
     * Parallel to languageNames: the name at an index labels the code at the same index.
     */
    public final String[] languageCodes;
    public final String[] languageNames;
    public final EditText inputField;
    public final EditText resultField;

    public LanguageSwapListener(CBTranslatorWatcherService service, ImageView rotateIcon, TextView fromLabel, TextView toLabel, String[] languageCodes, String[] languageNames, EditText inputField, EditText resultField) {
        this.service = service;
        this.rotateIcon = rotateIcon;
        this.fromLabel = fromLabel;
        this.toLabel = toLabel;
        this.languageCodes = languageCodes;
        this.languageNames = languageNames;
        this.inputField = inputField;
        this.resultField = resultField;
    }

    @Override
    public void onClick(View v) {
        // Makes one full turn about the icon's centre (0.5f relative to self is the middle on both
        // axes), lasting 700 ms at a constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(700);
        this.rotateIcon.startAnimation(rotateAnimation);
        Animation slideInLeft = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_in_left);
        Animation slideOutLeft = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_out_left);
        Animation slideInRight = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_in_right);
        Animation slideOutRight = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_out_right);
        this.fromLabel.startAnimation(slideOutLeft);
        this.fromLabel.startAnimation(slideInLeft);
        this.toLabel.startAnimation(slideOutRight);
        this.toLabel.startAnimation(slideInRight);
        // Example: a "from" of en and a "to" of kn become a "from" of kn and a "to" of en after
        // these three lines.
        String tmp = this.service.toLanguage;
        this.service.toLanguage = this.service.fromLanguage;
        this.service.fromLanguage = tmp;
        // indexOf returns -1 for a code not in the list, and the range checks below then leave
        // that label unchanged. For example, with codes {en, kn} and names {English, Kannada}, the
        // from label becomes Kannada after the swap above.
        int indexFrom = Arrays.asList(this.languageCodes).indexOf(this.service.fromLanguage);
        int indexTo = Arrays.asList(this.languageCodes).indexOf(this.service.toLanguage);
        if (indexFrom >= 0 && indexFrom < this.languageNames.length) {
            this.fromLabel.setText(this.languageNames[indexFrom]);
        }
        if (indexTo >= 0 && indexTo < this.languageNames.length) {
            this.toLabel.setText(this.languageNames[indexTo]);
        }
        SharedPreferences.Editor editor = this.service.preferences.edit();
        editor.putString("FROM_LANGUAGE", this.service.fromLanguage);
        editor.putString("TO_LANGUAGE", this.service.toLanguage);
        // apply writes in the background, so the click handler does not wait for storage.
        editor.apply();
        // Nothing after this runs when the input is empty, so an empty field only swaps the
        // languages.
        if (this.inputField != null && !"".equals(this.inputField.getText().toString())) {
            // The old result is saved before it is overwritten, so the two fields trade contents:
            // the result takes the input, and the input takes the old result.
            String previousResult = this.resultField.getText().toString();
            this.resultField.setText(this.inputField.getText());
            this.inputField.setText(previousResult);
            ConnectivityManager connectivityManager = (ConnectivityManager) this.service.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, or one that is not connecting, the offline toast is shown
            // and translation is skipped.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
            } else if (!"".equals(this.inputField.getText().toString())) {
                // TranslateTask is an inner class of the service, which is why it is created with
                // a qualified new. It receives the text and the language codes that have already
                // been swapped.
                this.service.new TranslateTask().execute(this.inputField.getText().toString(), this.service.fromLanguage, this.service.toLanguage);
            } else {
                Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
            }
        }
    }
}
