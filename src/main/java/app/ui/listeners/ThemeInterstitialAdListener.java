/*
 * Facebook interstitial listener for the custom theme screen. It shows the ad once loaded and
 * counts clicks. It closes AdHelper's ad dialog on a load error or once the user dismisses the ad.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sydanix.easykannadatyping.activity.CustomThemeActivity;

import ads.manager.AdHelper;

public class ThemeInterstitialAdListener implements InterstitialAdListener {
    public final CustomThemeActivity activity;

    public ThemeInterstitialAdListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.interstitialAd.isAdLoaded()) {
            Log.d("UnknownAdsShow", "CustomThemeActivity");
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("UnknownAdsShow", "CustomThemeActivityFail");
        AdHelper.dismissAdDialog();
    }

    /**
     * Unlike the settings screen's listener, this one leaves the dialog open while the ad is shown
     * and closes it only in onInterstitialDismissed.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
