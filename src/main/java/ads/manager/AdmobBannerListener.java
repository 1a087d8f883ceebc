/*
 * Shows the given remove-ads text view as soon as a banner ad finishes loading; a failed load
 * changes nothing, so that view keeps whatever visibility it had.
 */
package ads.manager;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class AdmobBannerListener extends AdListener {
    public final TextView removeAdsText;

    public AdmobBannerListener(TextView removeAdsText) {
        this.removeAdsText = removeAdsText;
    }

    @Override
    public void onAdLoaded() {
        removeAdsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
