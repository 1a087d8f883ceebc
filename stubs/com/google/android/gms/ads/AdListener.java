/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served here):
 * the callbacks the app overrides, all empty by default as in the real SDK.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
