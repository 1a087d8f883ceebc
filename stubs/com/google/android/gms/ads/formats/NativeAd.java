/*
 * Stand-in for com.google.android.gms.ads.formats.NativeAd (Google Mobile Ads SDK, not served here):
 * only its Image, the type of UnifiedNativeAd.getIcon().
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
