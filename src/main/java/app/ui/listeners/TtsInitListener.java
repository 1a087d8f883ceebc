/*
 * Completes text-to-speech setup for the overlay. When the engine starts successfully, it marks
 * the service ready and applies the locale given at construction. In either case it shows or hides
 * both speak buttons to match the outcome.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final CBTranslatorWatcherService service;
    public final Locale locale;

    public TtsInitListener(CBTranslatorWatcherService service, Locale locale) {
        this.service = service;
        this.locale = locale;
    }

    @Override
    public void onInit(int status) {
        // Speak buttons are only shown when the engine initialised successfully
        int visibility = status != TextToSpeech.ERROR ? View.VISIBLE : View.GONE;
        if (status != TextToSpeech.ERROR) {
            this.service.ttsReady = true;
            // The language is applied in this callback because the engine can only be used once it
            // reports a successful start.
            this.service.textToSpeech.setLanguage(this.locale);
        }
        this.service.overlayView.findViewById(R.id.img_service_speak).setVisibility(visibility);
        this.service.overlayView.findViewById(R.id.img_service_speak_input).setVisibility(visibility);
    }
}
