/*
 * Stand-in for com.facebook.ads.AdChoicesView (Facebook Audience Network SDK 5.8.0; see Ad.java for why).
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdChoicesView extends RelativeLayout {

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
