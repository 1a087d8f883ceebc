/*
 * Writes a finished translation into the result field. The builder is read only when run executes,
 * so text appended before then is included.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateResultUpdater implements Runnable
{
    public final StringBuilder builder;
    public final KannadaTranslate.TranslateTask outer;

    public TranslateResultUpdater(KannadaTranslate.TranslateTask outerTask, StringBuilder builder) {
        this.outer = outerTask;
        this.builder = builder;
    }

    @Override
    public void run() {
        outer.translate.resultEditText.setText(builder.toString());
    }
}
