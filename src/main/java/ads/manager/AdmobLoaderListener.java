/*
 * Banner listener that ignores load failures and counts each AdMob ad click through AdHelper; all
 * other behaviour comes from AdmobBannerListener.
 */
package ads.manager;

import android.widget.TextView;

public class AdmobLoaderListener extends AdmobBannerListener {

    public AdmobLoaderListener(TextView removeAdsText) {
        super(removeAdsText);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }
}
