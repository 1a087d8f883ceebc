/*
 * Stand-in for com.google.android.gms.ads.formats.MediaView (Google Mobile Ads SDK, not served
 * here): an empty frame, so layouts can hold one.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
