/*
 * Handles a dialog button by asking Google Play services for its error-resolution dialog for the
 * stored error code, and shows that dialog if one is returned.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class GpsRetryListener implements DialogInterface.OnClickListener
{
    public final KannadaTranslate activity;
    public final int errorCode;

    public GpsRetryListener(KannadaTranslate activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 9001 is passed as the request code for the resolution. getErrorDialog returns null for
        // codes the user cannot resolve, which is why the check follows.
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 9001);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }
}
