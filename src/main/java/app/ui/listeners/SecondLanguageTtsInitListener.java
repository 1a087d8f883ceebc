/*
 * Sets the language of the second-language text-to-speech engine once it initializes, using
 * secondLanguageId and the optional second_country_code resource.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

import java.util.Locale;

public class SecondLanguageTtsInitListener implements TextToSpeech.OnInitListener
{
    public final KannadaTranslate translate;

    public SecondLanguageTtsInitListener(KannadaTranslate translate) {
        this.translate = translate;
    }

    @Override
    public void onInit(int arg0) {
        // Only an ERROR status skips setup; every other status is treated as success.
        if (arg0 != TextToSpeech.ERROR) {
            // An empty country code gives a Locale with the language only; otherwise the Locale
            // gets both language and country.
            translate.secondLanguageTts.setLanguage("".equals(translate.getResources().getString(R.string.second_country_code)) ? new Locale(translate.secondLanguageId) : new Locale(translate.secondLanguageId, translate.getResources().getString(R.string.second_country_code)));
        }
    }
}
