/*
 * Speaks the input field's text with text-to-speech. The speak button always pulses. With
 * non-empty input, the source language picks the engine: firstLanguageTts when fromLanguage equals
 * firstLanguageId, otherwise secondLanguageTts. A locale is built from that language id and its
 * country-code string resource, and the engine is checked for it. If the engine reports missing
 * data or no support, a toast appears and the install-data screen opens. Otherwise the stored
 * speech rate is applied and the text is spoken, unless silent mode is on.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

import java.util.Locale;

public class SpeakInputClickListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public SpeakInputClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pivots of 0.5 relative to the view itself scale the button about its centre, from 100%
        // to 110% over 200 ms.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(200);
        activity.speakInputButton.startAnimation(scaleAnim);
        // Empty input ends the click after the animation, with no toast and no speech.
        if (!("").equals(activity.inputEditText.getText().toString())) {
            Intent activity1 = null;
            Locale loc = null;
            if (activity.fromLanguage.equals(activity.firstLanguageId)) {
                // An empty country-code resource gives a language-only locale; for example, id
                // "ab" with code "CD" gives Locale("ab","CD"), and with an empty code it gives
                // Locale("ab").
                if (("").equals(activity.getResources().getString(R.string.first_country_code))) {
                    loc = new Locale(activity.firstLanguageId);
                } else {
                    loc = new Locale(activity.firstLanguageId, activity.getResources().getString(R.string.first_country_code));
                }
                // LANG_MISSING_DATA and LANG_NOT_SUPPORTED are the only results treated as
                // unusable; any other result, including a language-only match, goes on to speech.
                if (activity.firstLanguageTts.isLanguageAvailable(loc) == TextToSpeech.LANG_MISSING_DATA || activity.firstLanguageTts.isLanguageAvailable(loc) == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
                    try {
                        activity1 = new Intent();
                        activity1.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // ACTION_INSTALL_TTS_DATA asks the device's speech engine to offer a download
                    // of voice data.
                    activity.startActivity(activity1);
                } else {
                    // The rate defaults to 1.0, which is normal speed, when preference_speech_rate
                    // has never been stored; a stored 2.0 would speak twice as fast.
                    float speechRate = activity.prefs.getFloat("preference_speech_rate", 1.0f);
                    // Locale and rate are applied before each utterance, so the engine always
                    // speaks with this locale and the current stored rate.
                    activity.firstLanguageTts.setLanguage(loc);
                    activity.firstLanguageTts.setSpeechRate(speechRate);
                    // In silent mode a short toast is shown in place of speech, so the click still
                    // gives visible feedback.
                    if (activity.isSilentMode()) {
                        Toast.makeText(activity, activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
                    } else {
                        // API 21 added the four-argument speak with a Bundle and an utterance id,
                        // and older devices use the three-argument form; QUEUE_FLUSH drops
                        // anything still being spoken.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            activity.firstLanguageTts.speak(activity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        else
                            activity.firstLanguageTts.speak(activity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            } else {
                // Any source other than firstLanguageId takes this branch and builds the locale
                // from the second id and second country code in the same way.
                if (("").equals(activity.getResources().getString(R.string.second_country_code))) {
                    loc = new Locale(activity.secondLanguageId);
                } else {
                    loc = new Locale(activity.secondLanguageId, activity.getResources().getString(R.string.second_country_code));
                }
                if (activity.secondLanguageTts.isLanguageAvailable(loc) == TextToSpeech.LANG_MISSING_DATA || activity.firstLanguageTts.isLanguageAvailable(loc) == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
                    activity1 = new Intent();
                    activity1.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    activity.startActivity(activity1);
                } else {
                    // The same 1.0 default rate applies here as in the first-language branch.
                    float speechRate = activity.prefs.getFloat("preference_speech_rate", 1.0f);
                    activity.secondLanguageTts.setLanguage(loc);
                    activity.secondLanguageTts.setSpeechRate(speechRate);
                    if (activity.isSilentMode()) {
                        Toast.makeText(activity, activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            activity.secondLanguageTts.speak(activity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                        else
                            activity.secondLanguageTts.speak(activity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        }
    }
}
