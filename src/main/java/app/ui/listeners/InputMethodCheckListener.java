/*
 * Chooses the next step for turning on the app keyboard. On click it asks InputMethodManager for
 * the enabled input methods. If the app's package name appears there, it calls
 * TakePermission.showPickerFor. Otherwise it opens the settings, records "Enable" as the
 * permission choice and, 500 ms later, starts TransparentActivity through OpenTransparentRunnable.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import ads.manager.AppPreferences;

import com.sydanix.easykannadatyping.activity.TakePermission;

public class InputMethodCheckListener implements View.OnClickListener {
    public final TakePermission permission;

    public InputMethodCheckListener(TakePermission permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) permission.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethodProperties = imm.getEnabledInputMethodList();
        // The match is a substring test on the list's toString, so any enabled entry whose text
        // contains the package name counts as enabled.
        String iMPropertiesString = inputMethodProperties.toString();

        // Keyboard already enabled: go straight to the picker, otherwise open the settings first
        if (iMPropertiesString.contains(permission.getPackageName())) {
            TakePermission.showPickerFor(permission);
        } else {
            TakePermission.openSettingsFor(permission);
            AppPreferences.setPermissionChoose("Enable");
            // The runnable starts TransparentActivity half a second after the settings request and
            // reaches the activity through this listener's permission field.
            new Handler().postDelayed(new OpenTransparentRunnable(this), 500);

        }
    }

}
