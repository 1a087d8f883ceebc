/*
 * Ad-event callback for the done screen: each ad click is passed to AdHelper.countAdMobAdClick,
 * and a failed load leaves the screen as it is.
 */
package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.DoneActivity;

import ads.manager.AdHelper;

public class DoneAdListener extends com.google.android.gms.ads.AdListener {

    public final DoneActivity activity;

    public DoneAdListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        AdHelper.countAdMobAdClick();
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }


}
