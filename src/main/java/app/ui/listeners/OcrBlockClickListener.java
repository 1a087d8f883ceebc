/*
 * Ties one piece of recognised text to a view. Each click passes that text, fixed when the
 * listener was built, to the capture activity's onTap.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.OcrCaptureActivity;

public class OcrBlockClickListener implements View.OnClickListener {
    public final OcrCaptureActivity activity;
    public final String text;

    public OcrBlockClickListener(OcrCaptureActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onTap(text);
    }
}
