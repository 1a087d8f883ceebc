/*
 * Callbacks for the translate screen's interstitial ad. A loaded ad is shown at once, and
 * AdHelper's ad dialog is closed once the ad displays or fails. Clicks are counted through
 * AdHelper; dismissal and impressions are ignored.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

import ads.manager.AdHelper;

public class TranslateAdListener implements InterstitialAdListener
{
    public final KannadaTranslate activity;

    public TranslateAdListener(KannadaTranslate activity) {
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
        Log.d("UnknownAdsShow", "SettingActivityFail");
        // Closing the ad dialog on error as well keeps it from staying open when loading fails.
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows only when isAdLoaded confirms the ad is ready.
        if (activity.interstitialAd.isAdLoaded()) {
            Log.d("UnknownAdsShow", "SettingActivity");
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
