/*
 * Shows the voice typing screen, which turns on microphone access and records its state in
 * KeyboardPrefs. The "screen" extra picks a "home" or a "permission" layout. The permission layout
 * adds a skip control, and a grant obtained from it moves on to ThemeListActivity. The stored
 * permission text is both the label shown and the state checked. Once access is granted it becomes
 * "VOICE TYPING IS ENABLED".
 */
package com.sydanix.easykannadatyping.activity;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ui.listeners.VoiceBackClickListener;
import app.ui.listeners.VoicePermissionClickListener;
import app.ui.listeners.VoiceShowRunnable;
import app.ui.listeners.VoiceSkipClickListener;
import app.ui.listeners.VoiceTouchConsumer;
import app.ui.listeners.VoiceTouchListener;
import ads.manager.AdHelper;
import ads.manager.KeyboardPrefs;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;

import com.sydanix.easykannadatyping.R;

public class VoiceTypingActivity extends AppCompatActivity {

    public TextView voiceText, titleText;
    public ImageView backButton;
    public KeyboardPrefs preferences;
    public ScrollView scrollView;
    public String screenName = "";
    public LinearLayout guideLayout;
    public RelativeLayout skipLayout;
    public Boolean adFree;


    /**
     * On API 23 and later, a granted permission is saved to preferences and the method returns
     * true. Otherwise it asks the system with request code 1 and returns false, and the answer
     * arrives in onRequestPermissionsResult. Below API 23 it returns true without touching
     * preferences.
     */
    public boolean checkRecordPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PERMISSION_GRANTED) {
                preferences.setPermission("granted");
                preferences.setPermissionText("VOICE TYPING IS ENABLED");
                Log.v("CheckPermission", "Permission is granted");
                return true;
            } else {

                Log.v("CheckPermission", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("CheckPermission", "Permission is granted");
            return true;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new KeyboardPrefs(this);
        // The caller must pass "screen" as "home" or "permission". A missing extra makes the
        // equals calls below throw, because getStringExtra returns null.
        screenName = getIntent().getStringExtra("screen");
        if (screenName.equals("home")) {
            setContentView(R.layout.activity_voice_typing_hindi);
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("VOICE TYPING"));

        } else if (screenName.equals("permission")) {
            setContentView(R.layout.activity_voice_typing_permission);
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("First time entered in voice active screen"));
            skipLayout = findViewById(R.id.rl_skip);
            skipLayout.setOnClickListener(new VoiceSkipClickListener(this));
        }

        adFree = preferences.getRemoveAds();
        // adFree is read after the layout is set, so the banner container can be found in it.
        if (!adFree) {
            AdHelper.loadNativeBanner(findViewById(R.id.banner), this);
        }
        backButton = findViewById(R.id.ImageBack);
        titleText =  findViewById(R.id.txtTitle);
        voiceText = findViewById(R.id.txtVoice);
        guideLayout =  findViewById(R.id.ll_guide);
        scrollView = findViewById(R.id.scrView);


        voiceText.setText(preferences.getPermissionText());
        // Above LOLLIPOP_MR1 means API 23 or later, where the app must ask for the microphone
        // while running. On older versions, access is recorded as granted straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            voiceText.setOnClickListener(new VoicePermissionClickListener(this));
        } else {
            preferences.setPermission("granted");
            preferences.setPermissionText("VOICE TYPING IS ENABLED");
            voiceText.setText("VOICE TYPING IS ENABLED");
        }


        titleText.setText("Voice Typing");
        backButton.setOnClickListener(new VoiceBackClickListener(this));
        // This touch handler is kept only while voice typing is still off. The branch below
        // replaces it once access is enabled.
        scrollView.setOnTouchListener(new VoiceTouchConsumer(this));
        guideLayout.setVisibility(View.GONE);

        // While the stored text is still the "enable" prompt, VoiceShowRunnable is posted to run
        // after one second.
        if (preferences.getPermissionText().equals("ENABLE VOICE TYPING")) {
            new Handler().postDelayed(new VoiceShowRunnable(this), 1000);
        } else {
            scrollView.setOnTouchListener(new VoiceTouchListener(this));

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            Log.v("CheckPermission", "Permission: " + permissions[0] + "was " + grantResults[0]);
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("First time enable voice typing "));

            preferences.setPermission("granted");
            preferences.setPermissionText("VOICE TYPING IS ENABLED");
            voiceText.setText("VOICE TYPING IS ENABLED");
            // In the permission flow, a grant moves on to theme selection. finishAffinity closes
            // this activity and the ones below it in the task, so back cannot return to them.
            if (screenName.equals("permission")) {
                Intent intent = new Intent(VoiceTypingActivity.this, ThemeListActivity.class);
                intent.putExtra("screen", "voice");
                startActivity(intent);
                finishAffinity();
            }


        }
    }
}
