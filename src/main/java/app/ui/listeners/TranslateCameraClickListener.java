/*
 * Camera button on the translate screen; a click only opens the image source dialog, where the
 * camera or gallery is chosen.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateCameraClickListener implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public TranslateCameraClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog();
    }
}
