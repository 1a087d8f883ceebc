/*
 * Home screen of the keyboard app. onCreate wires each menu row to a listener object that is
 * handed this activity, then loads at most one native ad into FLNative unless ads were removed:
 * Facebook when its flag is "true", otherwise AdMob when its flag is. A back press picks one of
 * three paths: the rate dialog, an ad dialog plus a Facebook interstitial, or straight to
 * ExitActivity. The public native-ad methods only forward to AdHelper.
 */
package com.sydanix.easykannadatyping.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sydanix.easykannadatyping.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import app.ui.listeners.DateStampListener;
import app.ui.listeners.HowToUseListener;
import app.ui.listeners.InterstitialAdsListener;
import app.ui.listeners.KannadaTranslateListener;
import app.ui.listeners.MainAdCallback;
import app.ui.listeners.MainNativeAdLoader;
import app.ui.listeners.NativeAdsListener;
import app.ui.listeners.RateUsListener;
import app.ui.listeners.RemoveAdsListener;
import app.ui.listeners.SettingsOpenListener;
import app.ui.listeners.ThemeOpenListener;
import app.ui.listeners.VoiceTypingHomeListener;
import app.ui.listeners.VoiceTypingListener;

public class MainActivity extends AppCompatActivity {
    public Dialog rateDialog;
    public String rateDate;
    /**
     * A new InterstitialAd is created here on every back press that reaches the Facebook branch.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    /**
     * Set by loadFacebookNativeAd; the layout is inflated without being attached to the
     * placeholder.
     */
    public LinearLayout nativeAdLayout;
    public LinearLayout adChoicesContainer;
    public AdChoicesView adChoicesView;
    public View adPlaceholder;
    public FrameLayout adContainer;

    /**
     * Created in onCreate and read again in onBackPressed to check the remove-ads setting.
     */
    public KeyboardPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new KeyboardPrefs(this);

        findViewById(R.id.rl_settings).setOnClickListener(new SettingsOpenListener(this));
        findViewById(R.id.rl_themes).setOnClickListener(new ThemeOpenListener(this));
        findViewById(R.id.rl_voice_typing).setOnClickListener(new VoiceTypingListener(this));
        findViewById(R.id.img_voice_typing).setOnClickListener(new VoiceTypingHomeListener(this));
        findViewById(R.id.rl_translate).setOnClickListener(new KannadaTranslateListener(this));
        findViewById(R.id.rl_how_to_use).setOnClickListener(new HowToUseListener(this));
        findViewById(R.id.rl_remove_ads).setOnClickListener(new RemoveAdsListener(this));

        adPlaceholder = findViewById(R.id.ad_placeholder);
        // When ads are removed, FLNative is never looked up and adContainer stays null.
        if (!prefs.getRemoveAds()) {
            adContainer = (FrameLayout) findViewById(R.id.FLNative);
            // The flags are compared as the literal string "true". Facebook wins when both are
            // set, and no ad loads when neither is.
            if (AppPreferences.getFbAdsShow().equals("true"))
                loadFacebookNativeAd(this, adContainer);
            else if (AppPreferences.getAdMobAdsShow().equals("true"))
                loadAdMobNativeAd(this, adContainer);
        }
    }

    @Override
    public void onBackPressed() {
        // The pattern gives day, month and four-digit year with no separators, so it matches a
        // stored stamp only on the same calendar day.
        rateDate = new SimpleDateFormat("ddMMyyyy").format(Calendar.getInstance().getTime());
        // The rate dialog shows unless the rate-us value equals "RateUs" or the stored stamp
        // equals today's string. Once the stamp matches today, back presses fall through to the
        // other branches for the rest of that day.
        if (!AppPreferences.getRateUsPopUp().equals("RateUs") && !AppPreferences.getShowRate().equals(rateDate)) {
            showRateDialog();
        } else if (!prefs.getRemoveAds() && AppPreferences.getFbAdsShow().equals("true")) {
            // The ad dialog is shown before the interstitial starts loading; what follows the load
            // is left to InterstitialAdsListener, which receives this activity.
            AdHelper.showAdDialog(this);
            // Appending "" makes the stored id a String; a null id becomes the text "null".
            interstitialAd = new InterstitialAd(this, AppPreferences.getFbInterstitial() + "");
            interstitialAd.setAdListener(new InterstitialAdsListener(this));
            interstitialAd.loadAd();
        } else {
            // Reached when the rate dialog is skipped and either ads are removed or the Facebook
            // flag is not "true".
            proceed();
        }
    }

    public void showRateDialog() {
        rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.rate_us_dialog);
        // Non-cancelable, so back or an outside tap cannot dismiss it; only the two button
        // listeners can act.
        rateDialog.setCancelable(false);
        rateDialog.findViewById(R.id.btn_rate_now).setOnClickListener(new RateUsListener(this));
        rateDialog.findViewById(R.id.btn_later).setOnClickListener(new DateStampListener(this));
        rateDialog.show();
    }

    public void proceed() {
        startActivity(new Intent(this, ExitActivity.class));
        // Finishing after the start removes this screen from the back stack, so back from
        // ExitActivity does not return here.
        finish();
    }

    public void loadFacebookNativeAd(Context context, FrameLayout placeHolder) {
        try {
            // attachToRoot is false, so the view is only created here and not yet added to
            // placeHolder.
            nativeAdLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.facebook_native, placeHolder, false);
            nativeAd = new NativeAd(context, AppPreferences.getFbNative() + "");
            nativeAd.setAdListener(new NativeAdsListener(MainActivity.this, context, placeHolder));
            nativeAd.loadAd();
        } catch (Exception e) {
            // Any failure in inflating or creating the ad is printed and swallowed, leaving the
            // container empty.
            e.printStackTrace();
        }
    }

    public void loadAdMobNativeAd(Context context, FrameLayout placeHolder) {
        // MainNativeAdLoader receives a loaded ad and MainAdCallback the ad events. Default video
        // options are attached before build.
        AdLoader.Builder builder = new AdLoader.Builder(context, AppPreferences.getGNative() + "");

        builder.forUnifiedNativeAd(new MainNativeAdLoader(MainActivity.this, context, placeHolder));

        VideoOptions configuration = new VideoOptions.Builder().build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(configuration).build());

        AdLoader adLoader = builder.withAdListener(new MainAdCallback(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void inflateNativeAd(NativeAd ad, View adView, Context context) {
        AdHelper.bindFacebookNativeAd(ad, adView, context);
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        AdHelper.populateUnifiedNativeAd(nativeAd, adView);
    }
}
