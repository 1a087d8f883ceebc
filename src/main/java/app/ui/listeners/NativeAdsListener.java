/*
 * Places a loaded native ad into the main activity's ad container. When loading fails and the
 * fallback is enabled in preferences, it loads an AdMob ad instead. The ad, its layout, the
 * AdChoices container and view, and the placeholder all live on the main activity, and this
 * listener writes to them. Clicks are counted through AdHelper, while the impression and media
 * callbacks do nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.MainActivity;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;

public class NativeAdsListener implements NativeAdListener {
    public final MainActivity mainActivity;
    public final Context context;
    public final FrameLayout adContainer;

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    public NativeAdsListener(MainActivity mainActivity, Context context, FrameLayout adContainer) {
        this.mainActivity = mainActivity;
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to AdMob when it is enabled
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            this.mainActivity.loadAdMobNativeAd(this.context, this.adContainer);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Only the ad the activity currently holds is rendered, so a callback for any other ad
            // object is ignored.
            if (this.mainActivity.nativeAd != null && this.mainActivity.nativeAd == ad) {
                if (this.mainActivity.nativeAdLayout != null) {
                    // Clears the earlier view registration so the ad can be bound again to the
                    // layout built here.
                    this.mainActivity.nativeAd.unregisterView();
                    this.mainActivity.adChoicesContainer = (LinearLayout) this.mainActivity.nativeAdLayout.findViewById(R.id.ad_choices_container);
                    this.mainActivity.adChoicesView = new AdChoicesView(this.context, this.mainActivity.nativeAd, true);
                    // Index 0 puts the AdChoices view first in its container.
                    this.mainActivity.adChoicesContainer.addView(this.mainActivity.adChoicesView, 0);
                    this.adContainer.addView(this.mainActivity.nativeAdLayout);
                    // The placeholder is hidden once the ad layout has been added to the
                    // container.
                    this.mainActivity.adPlaceholder.setVisibility(View.GONE);
                    this.mainActivity.inflateNativeAd(this.mainActivity.nativeAd, this.mainActivity.nativeAdLayout, this.context);
                }
            }
        } catch (Throwable throwable) {
            // Any failure while building the ad views is printed and swallowed, so the screen
            // keeps working without the ad.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }
}
