/*
 * Reveals a banner's container once an ad arrives, logs load failures and counts clicks through
 * AdHelper.
 */
package ads.manager;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {
    public final LinearLayout container;

    public BannerAdListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // The container is shown only while AdHelper.bannerLoaded is set, and the flag is cleared
        // first, so a second load event does nothing until the flag is set again.
        if (AdHelper.bannerLoaded) {
            AdHelper.bannerLoaded = false;
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("BannerAd", "Keyboard banner failed: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }
}
