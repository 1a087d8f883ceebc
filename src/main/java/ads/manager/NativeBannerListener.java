/*
 * Listener for a Facebook native banner. It inflates the banner into the given layout when it
 * loads, falls back to an AdMob banner on error when AdMob is enabled, and counts clicks.
 */
package ads.manager;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class NativeBannerListener implements NativeAdListener {
    public final LinearLayout container;
    public final Context context;

    public NativeBannerListener(LinearLayout container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to an AdMob banner when it is enabled
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            AdHelper.loadBanner(container, context);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad AdHelper currently holds is inflated; a load event from a replaced ad is
        // dropped.
        if (AdHelper.nativeBannerAd != null && AdHelper.nativeBannerAd == ad) {
            AdHelper.inflateNativeBanner(AdHelper.nativeBannerAd, container, context);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
