/*
 * Handles callbacks for a Facebook native ad shown in a frame. On success it swaps the prepared ad
 * view into the container and binds the ad to it. On error it falls back to an AdMob native ad
 * when AdMob is enabled, and clicks are counted. The ad, its view and the AdChoices widgets live
 * in AdHelper's static fields, so those must be set before the load completes.
 */
package ads.manager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.sydanix.easykannadatyping.R;

public class FacebookNativeListener implements NativeAdListener {
    public final Context context;
    public final FrameLayout adContainer;
    public final TextView removeAdsText;

    public FacebookNativeListener(Context context, FrameLayout adContainer, TextView removeAdsText) {
        this.context = context;
        this.adContainer = adContainer;
        this.removeAdsText = removeAdsText;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to AdMob when it is enabled
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            AdHelper.loadAdmobNative(context, adContainer, removeAdsText);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Acts only when the callback is for the ad AdHelper currently holds and its view is
            // inflated; a callback from an older, replaced ad is ignored.
            if (AdHelper.facebookNativeAd != null && AdHelper.facebookNativeAd == ad && AdHelper.facebookNativeView != null) {
                // Unregistering first drops any earlier binding of the ad before it is bound again
                // below.
                AdHelper.facebookNativeAd.unregisterView();
                AdHelper.adChoicesContainer = (LinearLayout) AdHelper.facebookNativeView.findViewById(R.id.ad_choices_container);
                AdHelper.adChoicesView = new AdChoicesView(context, AdHelper.facebookNativeAd, true);
                // Index 0 puts the AdChoices view first in its container.
                AdHelper.adChoicesContainer.addView(AdHelper.adChoicesView, 0);
                // The container is emptied so the freshly bound ad view is its only child.
                adContainer.removeAllViews();
                adContainer.addView(AdHelper.facebookNativeView);
                AdHelper.bindFacebookNativeAd(AdHelper.facebookNativeAd, AdHelper.facebookNativeView, context);
                removeAdsText.setVisibility(View.VISIBLE);
            }
        } catch (Throwable throwable) {
            // Any failure in these steps is printed and swallowed so the callback never throws;
            // the container may be left part way through the swap.
            throwable.printStackTrace();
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
