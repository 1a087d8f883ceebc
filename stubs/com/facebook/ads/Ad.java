/*
 * Stand-in for com.facebook.ads.Ad (Facebook Audience Network SDK 5.8.0). The served SDK can't run
 * under Robolectric: its implementation is a dex file (assets/audience_network.dex) that it loads
 * at run time, which a JVM can't, so it never answers a load. These stand-ins answer the way the
 * real SDK does on a machine with no network: every load ends in onError(NETWORK_ERROR).
 */
package com.facebook.ads;

public interface Ad {

    void loadAd();

    String getPlacementId();
}
