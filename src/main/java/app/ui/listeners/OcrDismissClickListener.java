/*
 * Dialog button handler that closes the OCR capture activity, whichever button was pressed,
 * because the button index is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sydanix.easykannadatyping.activity.OcrCaptureActivity;

public class OcrDismissClickListener implements DialogInterface.OnClickListener {
    public final OcrCaptureActivity activity;

    public OcrDismissClickListener(OcrCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
