/*
 * Sets the language of the first-language text-to-speech engine once it reports its init status,
 * using the activity's first language id plus an optional country code string resource.
 */
package app.ui.listeners;

import android.speech.tts.TextToSpeech;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

import java.util.Locale;

public class FirstLanguageTtsInitListener implements TextToSpeech.OnInitListener
{
    public final KannadaTranslate translate;

    public FirstLanguageTtsInitListener(KannadaTranslate translate) {
        this.translate = translate;
    }

    @Override
    public void onInit(int arg0) {
        // Any status other than ERROR counts as success; on ERROR the engine is left with its
        // default language.
        if (arg0 != TextToSpeech.ERROR) {
            // An empty first_country_code resource gives a language-only Locale; otherwise the
            // language id and country code are combined.
            translate.firstLanguageTts.setLanguage("".equals(translate.getResources().getString(R.string.first_country_code)) ? new Locale(translate.firstLanguageId) : new Locale(translate.firstLanguageId, translate.getResources().getString(R.string.first_country_code)));
        }
    }
}
