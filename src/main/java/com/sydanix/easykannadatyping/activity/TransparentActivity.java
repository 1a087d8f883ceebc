/*
 * Shows a full-screen overlay that plays a GIF loaded with Glide. Its address is the
 * AppPreferences base URL joined to the permission GIF name. Touches pass through to whatever is
 * behind it. After 7 seconds it runs TransparentBackRunnable. Leaving the screen by back or
 * destroy cancels that pending runnable.
 */
package com.sydanix.easykannadatyping.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.TransparentBackRunnable;
import ads.manager.AppPreferences;

import com.bumptech.glide.Glide;

import com.sydanix.easykannadatyping.R;

public class TransparentActivity extends AppCompatActivity {
    public final Handler handler = new Handler();
    public ImageView gifView;
    public Runnable hideRunnable;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Removing the pending runnable keeps it from running after the user has already left.
            handler.removeCallbacks(hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // With these flags the window takes no touches, so taps reach the windows behind it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            setContentView(R.layout.activity_transparent);
            // Only API 26 leaves the orientation unspecified. Every other version is locked to
            // portrait.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            gifView = findViewById(R.id.imgGif);
            Glide.with(this).
                    load(AppPreferences.getUrl() + AppPreferences.getPermissionGif()).

                    into(gifView);
            try {
                hideRunnable = new TransparentBackRunnable(TransparentActivity.this);
                handler.postDelayed(hideRunnable, 7000);
            } catch (Exception e) {
                // If setup fails, the overlay closes at once instead of staying on screen.
                onBackPressed();
                e.printStackTrace();
            }
        } catch (Exception e) {
            onBackPressed();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            handler.removeCallbacks(hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
