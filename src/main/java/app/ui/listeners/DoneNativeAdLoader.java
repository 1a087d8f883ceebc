/*
 * Places a loaded native ad on the done screen. When the ad arrives, the activity's completion
 * image is hidden, and a UnifiedNativeAdView is inflated from the admob_native layout. That view
 * is filled by the activity's populateUnifiedAd and then becomes the only child of the given
 * container.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.DoneActivity;

public class DoneNativeAdLoader implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {


    public final DoneActivity activity;

    public final Context context;
    public final FrameLayout adContainer;


    public DoneNativeAdLoader(DoneActivity activity, Context context, FrameLayout adContainer) {
        this.activity = activity;
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
        activity.completeImage.setVisibility(View.GONE);
        // Inflating with a null parent returns the layout's root, so that root must itself be a
        // UnifiedNativeAdView or the cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native, null);
        activity.populateUnifiedAd(unifiedNativeAd, adView);
        // Clearing first keeps a later load from stacking a second ad view inside the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

}
