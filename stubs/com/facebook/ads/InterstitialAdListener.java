/*
 * Stand-in for com.facebook.ads.InterstitialAdListener (Facebook Audience Network SDK 5.8.0; see Ad.java for why).
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
