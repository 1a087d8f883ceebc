/*
 * Checks whether the app keyboard is now the default input method and, the first time it is,
 * leaves the permission screen. It reads the system default input method, logs its package and
 * then asks the activity's isDefaultKeyboard. On success it sets dialogShown and
 * permissionRequested, marks the choose icon as done, and starts MainActivity or
 * VoiceTypingActivity before finishing. Otherwise it only clears permissionRequested. Because
 * dialogShown is checked and set first, a later run after success does nothing more.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.TakePermission;
import com.sydanix.easykannadatyping.activity.VoiceTypingActivity;

public class PermissionStatusRunnable implements Runnable {

    public final TakePermission permission;

    public PermissionStatusRunnable(TakePermission permission) {
        this.permission = permission;
    }

    @Override
    public void run() {

        String defaultInputMethod = Settings.Secure.getString(permission.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a flattened component name of the form package/class; only the package
        // part is taken, and it is used just for the log.
        ComponentName cn = ComponentName.unflattenFromString(defaultInputMethod);
        String inputmethodPkgName = cn.getPackageName();
        Log.d("bbbbbbbbbb", inputmethodPkgName);
        if (permission.isDefaultKeyboard()) {
            if (!permission.dialogShown) {
                permission.dialogShown = true;
                permission.chooseIcon.setBackgroundResource(R.drawable.done);
                Log.d("bbbbbbbbbb", "True");
                permission.permissionRequested = true;
                // Joining the stored permission and skip values gives an empty string only when
                // both are empty; if either one is non-empty, MainActivity opens directly.
                if (!(permission.prefs.getPermission() + permission.prefs.getSkip()).equals("")) {
                    Intent intent = new Intent(permission, MainActivity.class);
                    permission.startActivity(intent);
                    permission.finish();
                } else {
                    // Above API 22 (Lollipop MR1), VoiceTypingActivity opens with the extra
                    // screen=permission; older versions go straight to MainActivity.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        Intent intent = new Intent(permission, VoiceTypingActivity.class);
                        intent.putExtra("screen", "permission");
                        permission.startActivity(intent);
                        permission.finish();
                    } else {
                        Intent intent = new Intent(permission, MainActivity.class);
                        permission.startActivity(intent);
                        permission.finish();
                    }
                }
            }
        } else {
            Log.d("bbbbbbbbbb", "False");
            permission.permissionRequested = false;
        }
    }
}
