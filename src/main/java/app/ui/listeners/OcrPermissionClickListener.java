/*
 * Click handler that asks the system for the stored permissions on behalf of the supplied
 * activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sydanix.easykannadatyping.activity.OcrCaptureActivity;

public class OcrPermissionClickListener implements View.OnClickListener {
    public final OcrCaptureActivity ocrActivity;
    public final Activity activity;
    public final String[] permissions;

    public OcrPermissionClickListener(OcrCaptureActivity activity, Activity act, String[] p) {
        ocrActivity = activity;
        this.activity = act;
        permissions = p;
    }

    @Override
    public void onClick(View view) {
        // Request code 2 is what that activity's onRequestPermissionsResult receives, and it uses
        // the code to match this request.
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }
}
