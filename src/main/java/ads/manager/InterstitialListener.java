/*
 * AdMob interstitial listener that closes the ad dialog when the ad fails to load or is closed,
 * and counts clicks.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class InterstitialListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("UnknownAdsShow", "CommonFail " + errorCode);
        AdHelper.dismissAdDialog();
    }

    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }

    @Override
    public void onAdClosed() {
        AdHelper.dismissAdDialog();
    }
}
