/*
 * Handles a pick in the image source dialog by matching the chosen label against the camera and
 * gallery string resources. With storage permission it launches the camera or gallery and returns
 * at once. Without it, it passes the source name to onImageSourceSelected and then calls
 * showGooglePlayServiceError.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener
{
    public final KannadaTranslate translate;
    /**
     * Labels shown in the dialog; the tapped index is looked up here, so this array must be in the
     * same order as the dialog's list.
     */
    public final CharSequence[] sequences;

    public ImageSourceDialogListener(KannadaTranslate translate, CharSequence[] sequences) {
        this.translate = translate;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (sequences[which].equals(translate.getResources().getString(R.string.from_camera))) {
            if (translate.hasStoragePermission()) {
                translate.launchCamera();
                return;
            }
            translate.onImageSourceSelected("camera");
        } else if (sequences[which].equals(translate.getResources().getString(R.string.from_gallery))) {
            if (translate.hasStoragePermission()) {
                translate.launchGallery();
                return;
            }
            translate.onImageSourceSelected("gallry");
        } else {
            // A label that matches neither resource does nothing.
            return;
        }
        translate.showGooglePlayServiceError();
    }
}
