/*
 * Guides the user through enabling this app's keyboard and then choosing it as the default.
 * onCreate stores a future time in preferences, loads a banner while ads are shown and hands the
 * two rows to listener classes. Those listeners reach the private picker and settings helpers
 * through the static accessors. Each onResume checks whether the input method is enabled and
 * either moves the text and image to the choose step or shows a non-cancelable dialog once per
 * instance. A status runnable is posted 100 ms after every window focus change.
 */
package com.sydanix.easykannadatyping.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.PermissionClickListener;
import app.ui.listeners.InputMethodCheckListener;
import app.ui.listeners.PermissionGrantRunnable;
import app.ui.listeners.PermissionDialogListener;
import app.ui.listeners.PermissionStatusRunnable;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import ads.manager.AdHelper;

import com.sydanix.easykannadatyping.R;

import java.util.Calendar;

public class TakePermission extends AppCompatActivity {
    public KeyboardPrefs prefs;
    public RelativeLayout enableRow;
    public TextView permissionText;
    public ImageView enableIcon;
    public LinearLayout doneLayout;
    public LinearLayout enableLayout;
    public ImageView chooseIcon;
    public ImageView keyboardImage;
    public Dialog permissionDialog;
    /**
     * Limits the enable dialog to the first onResume that finds the keyboard not enabled; a
     * recreated activity starts at true and shows it again.
     */
    public boolean firstCheck = true;
    public Boolean permissionRequested = false;
    public boolean dialogShown=false;
    public Boolean adsRemoved;

    @Override

    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_take_permission);

        prefs=new KeyboardPrefs(this);
        enableRow = (RelativeLayout)findViewById(R.id.rl_Enable);
        chooseIcon = (ImageView)findViewById(R.id.imgChooseKeyBoard);
        enableIcon = (ImageView)findViewById(R.id.imgEnableKeyBoard);
        enableLayout=(LinearLayout)findViewById(R.id.ll_enable);
        // Stores now plus the configured hours in milliseconds, as hours × 1000 × 3600. Example: 2
        // hours gives 2000 × 3600 = 7,200,000 ms ahead.
        int setValue = AppPreferences.getBackHour() * 1000;
        AppPreferences.setMillis(Calendar.getInstance().getTimeInMillis() + setValue * 3600);
        permissionText = (TextView)findViewById(R.id.txtPermissionText);
        keyboardImage = (ImageView) findViewById(R.id.image_keyboard);
        adsRemoved = prefs.getRemoveAds();
        if (!adsRemoved) {
            LinearLayout linearLayoutTop = (LinearLayout) findViewById(R.id.banner);
            AdHelper.loadNativeBanner(linearLayoutTop, this);
        }

        enableLayout.setOnClickListener(new PermissionClickListener(this));


        enableRow.setOnClickListener(new InputMethodCheckListener(this));






    }

    @SuppressWarnings("deprecation")
    private void showPicker() {

        // Shows the system input method picker; nothing happens if the service lookup returns
        // null.
        InputMethodManager immgr = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (immgr != null) {
            immgr.showInputMethodPicker();
        }
    }

    private void openSettings() {
        // Opens the system input method settings with request code 0.
        startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
    }

    public boolean isDefaultKeyboard()
    {
        // Same default-keyboard test as on the splash screen: the stored default input method
        // string must contain this package name.
        return ("" + Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)).contains(getPackageName());
    }

    @Override
    public void onResume() {

        super.onResume();
        InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The enabled list is turned into one string and searched for the package name, so a match
        // anywhere in its text counts.
        String enabledIMs =im.getEnabledInputMethodList().toString();

        if (enabledIMs.contains(this.getPackageName())) {

            prefs.setTakePermission("Choose");
            Log.d("CheckKeyaboerd", "Choose");

            permissionText.setText(getResources().getString(R.string.CHOOSE_HINDI_KEYBOARD));
            keyboardImage.setBackground(getResources().getDrawable(R.drawable.choose_keyboard));



            enableIcon.setBackgroundResource(R.drawable.done);




            // The grant runnable is posted 500 ms later only when the stored choice is Enable.
            if (AppPreferences.getPermissionChoose().equals("Enable")) {
                new Handler().postDelayed(new PermissionGrantRunnable(this), 500);

            }



        } else {
            if (firstCheck) {

                firstCheck = false;
                permissionDialog = new Dialog(this);
                permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                permissionDialog.setContentView(R.layout.custom_permission_popup);
                permissionDialog.setCancelable(false);
                Button permissionButton = (Button) permissionDialog.findViewById(R.id.btnOk);

                permissionButton.setOnClickListener(new PermissionDialogListener(this));

                permissionDialog.show();
            }

            // Resetting to Splash means a later return with the keyboard enabled posts the grant
            // runnable only if the choice is set to Enable again.
            AppPreferences.setPermissionChoose("Splash");

        }
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on gaining and losing focus alike, each time 100 ms later.
        new Handler().postDelayed(new PermissionStatusRunnable(this), 100);

    }


    // Accessors used by the listener classes
    public static void showPickerFor(TakePermission instance) {
        instance.showPicker();
    }

    public static void openSettingsFor(TakePermission instance) {
        instance.openSettings();
    }

}
