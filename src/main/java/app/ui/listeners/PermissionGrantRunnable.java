/*
 * Runnable wrapper that calls TakePermission.showPickerFor for the held activity, which lets the
 * picker call be posted or delayed on a Handler.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.TakePermission;

public class PermissionGrantRunnable implements Runnable {
    public final TakePermission permission;

    public PermissionGrantRunnable(TakePermission permission) {
        this.permission = permission;
    }

    @Override
    public void run() {
        TakePermission.showPickerFor(permission);
    }
}
