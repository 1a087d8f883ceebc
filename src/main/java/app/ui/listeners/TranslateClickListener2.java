package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateClickListener2 implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public TranslateClickListener2(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapLanguages();
    }
}
