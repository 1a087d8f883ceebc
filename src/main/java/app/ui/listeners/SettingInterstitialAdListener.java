/*
 * Facebook interstitial listener for the settings screen. It shows the ad as soon as it loads and
 * counts clicks. It closes AdHelper's ad dialog when the ad appears or when loading fails.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sydanix.easykannadatyping.activity.SettingActivity;

import ads.manager.AdHelper;

public class SettingInterstitialAdListener implements InterstitialAdListener {
    public final SettingActivity activity;

    public SettingInterstitialAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks the activity's interstitialAd field rather than the callback argument, so that
        // field must hold the ad this listener is attached to.
        if (activity.interstitialAd.isAdLoaded()) {
            Log.d("UnknownAdsShow", "SettingActivity");
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("UnknownAdsShow", "SettingActivityFail");
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
