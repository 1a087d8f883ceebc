/*
 * Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network SDK 5.8.0; see Ad.java
 * for why): loadAd() ends in onError(NETWORK_ERROR), isAdLoaded() stays false, show() returns false.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        NoNetwork.post(this, new NoNetwork.ListenerSource() {
            @Override
            public AdListener listener() {
                return adListener;
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always false here. The real SDK shows a loaded ad and returns true.
     */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
