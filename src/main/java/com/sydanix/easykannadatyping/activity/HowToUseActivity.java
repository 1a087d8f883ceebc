/*
 * Shows a how-to-use screen titled "How To Use", with a back button handled by
 * HowToUseBackListener. When the remove-ads preference is off, it also loads a native banner into
 * the banner layout.
 */
package com.sydanix.easykannadatyping.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.HowToUseBackListener;
import ads.manager.AdHelper;
import ads.manager.KeyboardPrefs;

import com.sydanix.easykannadatyping.R;

public class HowToUseActivity extends AppCompatActivity {
    public KeyboardPrefs prefs;
    public TextView titleText;
    public ImageView backButton;
    public Boolean adFree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use_hindi);

        titleText = (TextView) findViewById(R.id.txtTitle);
        backButton = (ImageView) findViewById(R.id.ImageBack);
        prefs= new KeyboardPrefs(this);
        adFree=prefs.getRemoveAds();

        // The preference is read before the banner is chosen, so users who removed ads get no ad
        // request from this screen.
        if(!adFree) {
            LinearLayout bannerHolder = (LinearLayout) findViewById(R.id.banner);
            AdHelper.loadNativeBanner(bannerHolder, HowToUseActivity.this);
        }

        titleText.setText("How To Use");

        backButton.setOnClickListener(new HowToUseBackListener(this));
    }
}
