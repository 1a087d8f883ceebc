/*
 * Handles the Facebook native ad on the done screen. When the ad the activity holds finishes
 * loading, it hides the completion image, adds an AdChoices view to the ad layout, puts that
 * layout into the given container and has the activity fill in the ad content. On a load error it
 * falls back to an AdMob native ad in the same container, but only when AdMob ads are enabled in
 * preferences. Clicks are counted through AdHelper.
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
import com.sydanix.easykannadatyping.activity.DoneActivity;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;

public class NativeAdViewListener implements NativeAdListener {
    public final DoneActivity activity;
    public final Context context;
    public final FrameLayout container;

    public NativeAdViewListener(DoneActivity activity, Context context, FrameLayout container) {
        this.activity = activity;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Ignores the callback when it concerns a different ad from the one the activity
            // holds, or when no ad layout exists.
            if (activity.facebookNativeAd == null || activity.facebookNativeAd != ad || activity.facebookAdView == null) {
            } else {
                activity.completeImage.setVisibility(View.GONE);
                // Clears any views registered to this ad before the layout is populated.
                activity.facebookNativeAd.unregisterView();
                activity.adChoicesContainer = (LinearLayout) activity.facebookAdView.findViewById(R.id.ad_choices_container);
                activity.adChoicesView = new AdChoicesView(context, activity.facebookNativeAd, true);
                // Index 0 puts the AdChoices icon first in its container.
                activity.adChoicesContainer.addView(activity.adChoicesView, 0);
                // addView throws IllegalStateException if facebookAdView already has a parent; the
                // catch below only prints the trace.
                container.addView(activity.facebookAdView);
                activity.populateNativeAd(activity.facebookNativeAd, activity.facebookAdView, context);
            }
        } catch (Throwable x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdHelper.countFbAdClick();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The flag is compared as the string "true"; any other value leaves the container without
        // an ad.
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            activity.loadAdmobNativeAd(context, container);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
