/*
 * Click handler that starts the in-app purchase flow through the remove-ads activity's billing
 * client. It uses the SKU that RemoteConfigListener saves into AppPreferences.
 */
package app.ui.listeners;

import android.view.View;

import ads.manager.AppPreferences;

import com.sydanix.easykannadatyping.activity.RemoveAdsActivity;

public class ShareClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public ShareClickListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.billingClient.purchase(activity, AppPreferences.getPurchaseSku());
    }
}
