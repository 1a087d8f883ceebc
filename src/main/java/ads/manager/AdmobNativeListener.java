/*
 * Takes each loaded native ad, inflates a new admob_native layout as the ad view, passes the ad
 * and the view to AdHelper.populateUnifiedNativeAd, and makes that view the container's only
 * child.
 */
package ads.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sydanix.easykannadatyping.R;

public class AdmobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Context context;
    public final FrameLayout adContainer;

    public AdmobNativeListener(Context context, FrameLayout adContainer) {
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The cast needs the root of the admob_native layout to be a UnifiedNativeAdView; any
        // other root throws ClassCastException here.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native, null);
        AdHelper.populateUnifiedNativeAd(unifiedNativeAd, adView);
        // Clearing first makes a later ad replace the earlier one instead of stacking beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
