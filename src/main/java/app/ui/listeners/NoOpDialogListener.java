/*
 * Dialog button handler with an empty body, so tapping the button does nothing beyond what the
 * dialog itself does.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class NoOpDialogListener implements DialogInterface.OnClickListener
{
    public final KannadaTranslate activity;

    public NoOpDialogListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
