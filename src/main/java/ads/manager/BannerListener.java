/*
 * Reveals a banner's container once an ad arrives, logs load failures and counts clicks through
 * AdHelper.
 */
package ads.manager;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public class BannerListener extends AdListener {
    public final LinearLayout container;

    public BannerListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // Gated on AdHelper.nativeAdLoaded rather than bannerLoaded; clearing it means the
        // container is revealed once for each time the flag is set.
        if (AdHelper.nativeAdLoaded) {
            AdHelper.nativeAdLoaded = false;
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("BannerAd", "Banner failed: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }
}
