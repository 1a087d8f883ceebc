/*
 * Dismisses the permission dialog first and then simulates a click on enableLayout, so that
 * layout's own listener runs after the dialog is gone.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.TakePermission;

public class PermissionDialogListener implements View.OnClickListener {
    public final TakePermission permission;

    public PermissionDialogListener(TakePermission permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(View view) {
        permission.permissionDialog.dismiss();
        permission.enableLayout.performClick();
    }
}
