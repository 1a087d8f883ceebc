package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateButtonClickListener implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public TranslateButtonClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapLanguages();
    }
}
