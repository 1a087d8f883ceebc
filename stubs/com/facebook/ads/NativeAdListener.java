/*
 * Stand-in for com.facebook.ads.NativeAdListener (Facebook Audience Network SDK 5.8.0; see Ad.java for why).
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
