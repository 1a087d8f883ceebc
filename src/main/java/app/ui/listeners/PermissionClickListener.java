/*
 * Forwards a click to the activity's enableRow through performClick, so this view triggers that
 * row's own handler and does not duplicate its logic.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.TakePermission;

public class PermissionClickListener implements View.OnClickListener {
    public final TakePermission permission;

    public PermissionClickListener(TakePermission permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(View view) {
        permission.enableRow.performClick();
    }
}
