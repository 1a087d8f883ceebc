/*
 * AdMob listener for the main screen. Its only action is counting ad clicks through AdHelper; load
 * failures are ignored.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.sydanix.easykannadatyping.activity.MainActivity;

import ads.manager.AdHelper;

public class MainAdCallback extends AdListener
{
    public final MainActivity activity;

    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int arg0) {

    }

    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }
}
