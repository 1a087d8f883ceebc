/*
 * Maps the image-choice dialog's item index to an action: 0 captures a new camera image, 1 opens
 * the image picker and 2 starts OCR capture. For the camera and the picker, a missing permission
 * only triggers a request and the method returns. The user must then pick the item again after
 * granting.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

import java.io.IOException;

public class SelectImageListener implements DialogInterface.OnClickListener
{
    public final KannadaTranslate activity;

    public SelectImageListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    /**
     * Per the annotation, callers must be on API 23 or higher.
     */
    @androidx.annotation.RequiresApi(api = 23)
    @Override
    public void onClick(DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                if (!activity.hasCameraPermissions()) {
                    activity.requestCameraPermissions();
                    return;
                }
                try {
                    activity.captureNewImage();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                if (!activity.hasWriteStoragePermission()) {
                    activity.requestWritePermission();
                    return;
                } else {
                    activity.launchImagePicker();
                    return;
                }
            case 2:
                activity.launchOcrCapture();
                return;
            // Any other index is ignored.
            default:
                return;
        }
    }
}
