/*
 * Delivers recognized image text back to the translate screen. Non-empty text replaces the input
 * field and triggers a translate click; empty text shows a toast instead.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class ImageTextUpdater implements Runnable
{
    public final String text;
    public final KannadaTranslate.OcrTask outer;

    public ImageTextUpdater(KannadaTranslate.OcrTask outerTask, String text) {
        this.outer = outerTask;
        this.text = text;
    }

    @Override
    public void run() {
        if (!"".equals(text)) {
            // Clearing first means the append leaves only the new text in the field.
            outer.translate.inputEditText.setText("");
            outer.translate.inputEditText.append(text);
            // Simulates a tap on translate, so recognized text takes the same path as typed input.
            outer.translate.translateButton.performClick();
            return;
        }
        Toast.makeText(outer.translate, "Does not recognize text in image!!", Toast.LENGTH_LONG).show();
    }
}
