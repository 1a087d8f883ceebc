/*
 * Runs the keyboard settings screen. onCreate loads the keyboard prefs and a private translator
 * store, finds every row and button, mirrors stored values into the switches, and sends all clicks
 * to the one onClick, which branches on view id. The switches cannot be tapped; each toggle goes
 * through its row, which flips the stored value and then sets the switch to match. Purchases go
 * through a billing processor. After a purchase, or a restored history that owns the configured
 * product, the ad flag is saved and the screen relaunches itself. Ads and the remove-ads row
 * appear only while that flag is false.
 */
package com.sydanix.easykannadatyping.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import app.ui.listeners.SettingInterstitialAdListener;
import ads.manager.AppUtils;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import ads.manager.AdHelper;

import com.facebook.ads.InterstitialAd;
import com.sydanix.easykannadatyping.R;

import java.util.List;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener, BillingProcessor.IBillingHandler {

    public InterstitialAd interstitialAd;
    public KeyboardPrefs prefs;
    public Switch popupSwitch;
    public Switch vibrateSwitch;
    public Switch soundSwitch;
    public Switch autoCapitalizeSwitch;
    public Switch clipboardTranslatorSwitch;
    /**
     * Separate store opened in onCreate; in this class it holds only the clipboard translator
     * on/off key, read as false when never written.
     */
    public SharedPreferences translatorPrefs;
    public RelativeLayout soundLayout;
    public RelativeLayout popupLayout;
    public RelativeLayout autoCapitalizeLayout;
    public RelativeLayout vibrateLayout;
    public RelativeLayout clipboardTranslatorLayout;
    public LinearLayout removeAdsButton;
    public LinearLayout shareButton;
    public PackageManager packageManager;
    public LinearLayout rateButton;
    public LinearLayout moreAppsButton;
    public LinearLayout feedbackButton;
    public LinearLayout themesButton;
    public TextView titleView;
    public ImageView backButton;
    /**
     * Snapshot of the ad-removal flag from onCreate; it decides whether ads load and whether the
     * remove-ads row is visible.
     */
    public Boolean adsRemoved;
    public BillingProcessor billingClient;

    /**
     * Copies each stored boolean onto its switch. It is called once from onCreate after all
     * switches are found, since any of them being null here would throw.
     */
    private void syncSwitches() {

        if (prefs.getAutoCapitalize())
            autoCapitalizeSwitch.setChecked(true);
        else
            autoCapitalizeSwitch.setChecked(false);

        if (prefs.getPopup())
            popupSwitch.setChecked(true);
        else
            popupSwitch.setChecked(false);


        if (prefs.getSound())
            soundSwitch.setChecked(true);
        else
            soundSwitch.setChecked(false);

        if (prefs.getVibration())
            vibrateSwitch.setChecked(true);
        else
            vibrateSwitch.setChecked(false);

        if (translatorPrefs.getBoolean("preference_service_on_air_key", false))
            clipboardTranslatorSwitch.setChecked(true);
        else
            clipboardTranslatorSwitch.setChecked(false);
    }

    /**
     * Opens a chooser with the configured share text; appending an empty string turns a null text
     * into the word null instead of throwing, and any failure to start the chooser is swallowed.
     */
    private void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, AppPreferences.getShareText()+"");
            this.startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (final Exception e) {
        }
    }

    /**
     * Shows the ad dialog first, then builds an interstitial for the configured placement, gives
     * its listener this activity and starts loading; exceptions here are only printed.
     */
    public void loadInterstitialAd() {
        AdHelper.showAdDialog(this);
        try {
            interstitialAd = new InterstitialAd(this, AppPreferences.getFbInterstitial());
            interstitialAd.setAdListener(new SettingInterstitialAdListener(this));
            interstitialAd.loadAd();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the flag and restarts this screen so onCreate runs again with it, hiding the ads and
     * the remove-ads row.
     */
    @Override
    public void onProductPurchased(String sku, TransactionDetails purchaseDetails) {
        prefs.setRemoveAds(true);

        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Walks all owned product ids; a match with the configured purchase id saves the flag and
        // relaunches the screen.
        for (String sku : billingClient.listOwnedProducts()) {
            if (sku.equals(AppPreferences.getPurchaseSku())) {
                adsRemoved = true;
                prefs.setRemoveAds(adsRemoved);
                startActivity(new Intent(this, SettingActivity.class));
                finish();
            }
        }

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d("MainActivity Billing", "onBillingError: " + Integer.toString(errorCode));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(final View v) {
        // Each branch matches a view registered in onCreate; an id not listed here does nothing.
        int id = v.getId();
        if (id == R.id.btn_remove_ads) {
            // Starts the purchase for the configured product id; the outcome comes back through
            // the IBillingHandler callbacks in this class.
            billingClient.purchase(this, AppPreferences.getPurchaseSku());
        }
        else if (id == R.id.btn_more_apps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + AppPreferences.getPub())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + AppPreferences.getPub())));
            }
        }

        else if (id == R.id.btn_feedback) {


            // The support address and app name go in as extras; the activity query below uses this
            // intent as built so far.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setData(Uri.parse("mailto:"));
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            i.putExtra(Intent.EXTRA_SUBJECT,  getResources().getString(R.string.app_name));

            // Prefer a Gmail client when one is installed
            PackageManager pm = this.getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
            // When several activities match, the last one in query order wins; with no match the
            // intent keeps no class and the system resolves it.
            ResolveInfo best = null;
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
            if (best != null)
                i.setClassName(best.activityInfo.packageName, best.activityInfo.name);

            startActivity(i);
        } else if (id == R.id.btn_rate) {
            AppUtils.openPlayStore(SettingActivity.this, getPackageName());
        } else if (id == R.id.btn_share) {
            shareApp();
        } else if (id == R.id.rl_auto_capitalize) {
            // Each toggle row reads the stored value, writes its opposite, then sets the switch to
            // the new value so screen and store stay in step.
            if (prefs.getAutoCapitalize()) {
                prefs.setAutoCapitalize(false);
                autoCapitalizeSwitch.setChecked(false);
            } else {
                prefs.setAutoCapitalize(true);
                autoCapitalizeSwitch.setChecked(true);
            }
        } else if (id == R.id.rl_popup) {
            if (prefs.getPopup()) {
                prefs.setPopup(false);
                popupSwitch.setChecked(false);
            } else {
                prefs.setPopup(true);
                popupSwitch.setChecked(true);
            }
        } else if (id == R.id.rl_sound) {
            if (prefs.getSound()) {
                prefs.setSound(false);
                soundSwitch.setChecked(false);
            } else {
                prefs.setSound(true);
                soundSwitch.setChecked(true);
            }
        } else if (id == R.id.rl_vibrate) {
            if (prefs.getVibration()) {
                prefs.setVibration(false);
                vibrateSwitch.setChecked(false);
            } else {
                prefs.setVibration(true);
                vibrateSwitch.setChecked(true);
            }
        } else if (id == R.id.rl_clipboard_translator) {
            // KannadaTranslate starts the service on its next start, once the overlay permission is granted
            if (translatorPrefs.getBoolean("preference_service_on_air_key", false)) {
                // Turning the translator off also stops the watcher service; turning it on only
                // writes the flag and starts nothing from this screen.
                translatorPrefs.edit().putBoolean("preference_service_on_air_key", false).apply();
                clipboardTranslatorSwitch.setChecked(false);
                stopService(new Intent(this, CBTranslatorWatcherService.class));
            } else {
                translatorPrefs.edit().putBoolean("preference_service_on_air_key", true).apply();
                clipboardTranslatorSwitch.setChecked(true);
            }
        }
        else if (id == R.id.ImageBack) {
            // The back image goes through onBackPressed, so it behaves like the system back key.
            onBackPressed();

        } else if (id == R.id.btn_themes) {
            startActivity(new Intent(this, ThemeListActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings2);

        // Up navigation is enabled only when an action bar exists; the layout's own back image is
        // wired below either way.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Setting"));


        prefs = new KeyboardPrefs(this);
        translatorPrefs = getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        // Appending the key to an empty string passes text, not null, into the billing processor.
        billingClient = new BillingProcessor(this, "" + AppPreferences.getLicKey(), this);
        adsRemoved = prefs.getRemoveAds();


        autoCapitalizeSwitch = (Switch) findViewById(R.id.Switchcheckbox_auto_capitalize);
        popupSwitch = (Switch) findViewById(R.id.Switchcheckbox_popup);
        soundSwitch = (Switch) findViewById(R.id.Switchcheckbox_sound);
        vibrateSwitch = (Switch) findViewById(R.id.Switchcheckbox_vibrate);
        clipboardTranslatorSwitch = (Switch) findViewById(R.id.Switchcheckbox_clipboard_translator);
        backButton = (ImageView) findViewById(R.id.ImageBack);
        titleView = (TextView) findViewById(R.id.txtTitle);
        autoCapitalizeLayout = (RelativeLayout) findViewById(R.id.rl_auto_capitalize);
        vibrateLayout = (RelativeLayout) findViewById(R.id.rl_vibrate);
        clipboardTranslatorLayout = (RelativeLayout) findViewById(R.id.rl_clipboard_translator);
        popupLayout = (RelativeLayout) findViewById(R.id.rl_popup);
        soundLayout = (RelativeLayout) findViewById(R.id.rl_sound);
        themesButton = (LinearLayout) findViewById(R.id.btn_themes);
        removeAdsButton = (LinearLayout) findViewById(R.id.btn_remove_ads);
        shareButton = (LinearLayout) findViewById(R.id.btn_share);
        rateButton = (LinearLayout) findViewById(R.id.btn_rate);
        moreAppsButton = (LinearLayout) findViewById(R.id.btn_more_apps);
        feedbackButton = (LinearLayout) findViewById(R.id.btn_feedback);

        syncSwitches();

        titleView.setText("Settings");



        // Taps on a switch are ignored; its row is the click target, and onClick updates the
        // switch.
        autoCapitalizeSwitch.setClickable(false);
        popupSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        vibrateSwitch.setClickable(false);
        clipboardTranslatorSwitch.setClickable(false);



        autoCapitalizeLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        clipboardTranslatorLayout.setOnClickListener(this);
        popupLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        themesButton.setOnClickListener(this);
        removeAdsButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);


        // The static AdHelper.adsEnabled makes the two ad kinds take turns. When it is true, this
        // screen clears it and shows an interstitial if the one-time keyboard value is true. When
        // it is false, this screen sets it and shows the other ad if the show setting is show.
        // With both settings on, successive openings alternate.
        if (!adsRemoved) {

            LinearLayout linearLayoutTop = (LinearLayout) findViewById(R.id.banner);
            AdHelper.loadNativeBanner(linearLayoutTop, this);
            if (AdHelper.adsEnabled) {
                AdHelper.adsEnabled = false;
                if (AppPreferences.getOneTimeKeyBoardOpen().equals("true")) {
                    loadInterstitialAd();
                }
            } else {
                if (AppPreferences.getShowAd().equals("show")) {
                    AdHelper.adsEnabled = true;
                    Log.d("UnknownAdsShow", "SettingActivity");
                    AdHelper.showUnknownAd(this);
                }
            }
            // The remove-ads row is visible only while ads are shown; after a purchase the
            // relaunched screen hides it.
            removeAdsButton.setVisibility(View.VISIBLE);
        } else {
            removeAdsButton.setVisibility(View.GONE);
        }
        packageManager = getPackageManager();

    }


}
