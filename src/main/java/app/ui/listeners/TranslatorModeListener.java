/*
 * Expands the floating overlay into its translator view, but only when the service's canExpand
 * allows it. It re-adds the overlay with the service's overlay params and switches from the
 * collapsed view to the expanded one. It cancels everything queued on the service handler and
 * reloads the language pair from preferences. Then it prepares speech for the target language,
 * fills the language labels, stops the ripple and shows the input and result fields.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

import app.data.RippleView;

import java.util.Arrays;
import java.util.Locale;

public class TranslatorModeListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View collapseView;
    public final View expandView;
    public final String[] languageCodes;
    public final String[] languageNames;
    public final TextView fromLanguageText;
    public final TextView toLanguageText;

    public TranslatorModeListener(CBTranslatorWatcherService service, View collapseView, View expandView, String[] languageCodes, String[] languageNames, TextView fromLanguageText, TextView toLanguageText) {
        this.service = service;
        this.collapseView = collapseView;
        this.expandView = expandView;
        this.languageCodes = languageCodes;
        this.languageNames = languageNames;
        this.fromLanguageText = fromLanguageText;
        this.toLanguageText = toLanguageText;
    }

    @Override
    public void onClick(View v) {
        if (this.service.canExpand()) {
            // Re-attach the overlay so it is laid out with the expanded parameters
            if (this.service.overlayView.getParent() != null) {
                this.service.windowManager.removeViewImmediate(this.service.overlayView);
                this.service.windowManager.addView(this.service.overlayView, this.service.overlayParams);
            }
            this.service.expanded = true;
            this.collapseView.setVisibility(View.GONE);
            this.expandView.setVisibility(View.VISIBLE);
            // A null token removes every pending callback and message on the handler, so nothing
            // posted earlier runs against the expanded overlay.
            this.service.handler.removeCallbacksAndMessages(null);
            // Missing preferences yield empty codes. indexOf then finds nothing unless an empty
            // code is listed, and the labels keep their current text.
            this.service.fromLanguage = this.service.preferences.getString("FROM_LANGUAGE", "");
            this.service.toLanguage = this.service.preferences.getString("TO_LANGUAGE", "");
            // The speech locale follows the target language, so the result is spoken in the
            // language being translated into.
            this.service.locale = new Locale(this.service.toLanguage);
            this.service.setupTextToSpeech(this.service.locale);
            // The bound check also covers a names array that is shorter than the codes array.
            int fromIndex = Arrays.asList(this.languageCodes).indexOf(this.service.fromLanguage);
            if (fromIndex >= 0 && fromIndex < this.languageNames.length) {
                this.fromLanguageText.setText(this.languageNames[fromIndex]);
            }
            int toIndex = Arrays.asList(this.languageCodes).indexOf(this.service.toLanguage);
            if (toIndex >= 0 && toIndex < this.languageNames.length) {
                this.toLanguageText.setText(this.languageNames[toIndex]);
            }
            ((RippleView) this.service.overlayView.findViewById(R.id.content)).stop();
            (this.service.overlayView.findViewById(R.id.edt_service_input)).setVisibility(View.VISIBLE);
            (this.service.overlayView.findViewById(R.id.edt_service_result)).setVisibility(View.VISIBLE);
            (this.service.overlayView.findViewById(R.id.img_service_speak)).requestFocus();
        }
    }
}
