/*
 * Drives a full-screen ad shown from the main activity. The ad is displayed as soon as it loads.
 * Both a load error and the user's dismissal call proceed, so the activity moves on whether or not
 * the ad ever appears. Each click is counted through AdHelper.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.sydanix.easykannadatyping.activity.MainActivity;

import ads.manager.AdHelper;

public class InterstitialAdsListener implements InterstitialAdListener {
    public final MainActivity mainActivity;

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public InterstitialAdsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Once the ad is on screen, the dialog kept by AdHelper is dismissed.
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdHelper.dismissAdDialog();
        Log.d("UnknownAdsShow", "MainActivityFail");
        this.mainActivity.proceed();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The loaded state is rechecked on the activity's own ad object before it is shown.
        if (this.mainActivity.interstitialAd.isAdLoaded()) {
            Log.d("UnknownAdsShow", "MainActivity");
            this.mainActivity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.mainActivity.proceed();
    }
}
