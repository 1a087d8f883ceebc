/*
 * Stand-in for com.facebook.ads.MediaView (Facebook Audience Network SDK 5.8.0; see Ad.java for
 * why): an empty view, so layouts can hold one.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
