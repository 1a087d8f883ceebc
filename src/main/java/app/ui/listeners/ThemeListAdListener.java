/*
 * Callbacks for the theme list screen's interstitial ad. The ad is shown as soon as it loads.
 * AdHelper's ad dialog is dismissed either when the ad is displayed or on error. Clicks are
 * counted through AdHelper, while dismissal and impression callbacks do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sydanix.easykannadatyping.activity.ThemeListActivity;

import ads.manager.AdHelper;

public class ThemeListAdListener implements InterstitialAdListener
{
    public final ThemeListActivity activity;

    public ThemeListAdListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("UnknownAdsShow", "ThemeListActivityFail");
        // Dismissing on error as well keeps the ad dialog from staying open when no ad arrives.
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks isAdLoaded again before show, which needs a loaded ad.
        if (activity.interstitialAd.isAdLoaded()) {
            Log.d("UnknownAdsShow", "ThemeListActivity");
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
