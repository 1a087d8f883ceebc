/*
 * Drives the splash screen from interstitial ad events: a failed load and a closed ad both call
 * navigateNext, a completed load shows the ad, and a click is counted through AdHelper.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.SplashActivity;

import ads.manager.AdHelper;

import com.google.android.gms.ads.AdListener;

public class SplashAdListener extends AdListener {

    public final SplashActivity activity;


    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failed ad is never shown or closed, so this call is what moves the user on from the
        // splash screen in that case.
        activity.navigateNext();
    }

    @Override
    public void onAdLoaded() {
        // Show the loaded interstitial unless the splash screen has opted out
        if (SplashActivity.getInterstitialLoader(activity) != null && SplashActivity.getInterstitialLoader(activity).isLoaded()) {
            // The state "notShow" blocks display; any other state is changed to "show" just before
            // the ad appears.
            if (!activity.screenState.equals("notShow")) {
                activity.screenState = "show";
                SplashActivity.getInterstitialLoader(activity).show();

            }
        }
    }
    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }

    @Override
    public void onAdClosed() {
        activity.navigateNext();
    }

    @Override
    public void onAdOpened() {

    }


    @Override
    public void onAdLeftApplication() {

    }
}
