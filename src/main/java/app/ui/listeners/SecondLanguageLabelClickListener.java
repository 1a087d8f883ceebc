/*
 * Click handler for the second language label. It calls the same swapLanguages as the first label,
 * so either label toggles the pair.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class SecondLanguageLabelClickListener implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public SecondLanguageLabelClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapLanguages();
    }
}
