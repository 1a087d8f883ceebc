/*
 * Speaks the overlay's input text with the service's shared text-to-speech engine in the source
 * language. It first checks whether the locale is available and shows a toast if data is missing
 * or the language is unsupported. Otherwise, once the engine is ready, it applies the stored
 * speech rate and speaks, replacing anything already queued.
 */
package app.ui.listeners;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

import java.util.Locale;

public class ServiceSpeakInputClickListener implements View.OnClickListener
{
    public final CBTranslatorWatcherService service;

    public ServiceSpeakInputClickListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The Locale is built from fromLanguage alone, with no country part.
        Locale locale = new Locale(service.fromLanguage);

        // Only LANG_MISSING_DATA and LANG_NOT_SUPPORTED block; results such as LANG_AVAILABLE or
        // LANG_COUNTRY_AVAILABLE go on to speak.
        if (service.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA || service.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
        } else if (service.ttsReady) {
            // Defaults to 1.0, which is normal speed, when the preference has never been saved.
            float temUse = service.preferences.getFloat("preference_speech_rate", 1.0f);
            service.textToSpeech.setLanguage(locale);
            service.textToSpeech.setSpeechRate((float) temUse);
            // API 21 added the four-argument speak with an utterance id; older devices use the
            // three-argument form.
            if (Build.VERSION.SDK_INT >= 21) {
                service.textToSpeech.speak(((EditText) service.overlayView.findViewById(R.id.edt_service_input)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                service.textToSpeech.speak(((EditText) service.overlayView.findViewById(R.id.edt_service_input)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
