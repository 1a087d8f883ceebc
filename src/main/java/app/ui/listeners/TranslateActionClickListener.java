package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateActionClickListener implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public TranslateActionClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog();
    }
}
