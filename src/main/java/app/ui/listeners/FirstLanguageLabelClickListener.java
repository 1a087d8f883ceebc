/*
 * Click handler for the first language label; any click swaps the activity's two languages through
 * swapLanguages, and the clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class FirstLanguageLabelClickListener implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public FirstLanguageLabelClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapLanguages();
    }
}
