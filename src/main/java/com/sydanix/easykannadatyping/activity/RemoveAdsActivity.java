/*
 * Shows the remove-ads screen. onCreate reads the stored ad-removal flag, loads a native banner
 * only while ads are still shown, and creates a billing processor with this activity as its
 * handler. The flag is saved in two cases: billing reports a purchase, or a restored history owns
 * the configured product. In either case the activity then starts a new copy of itself and
 * finishes, so the next onCreate reads the new flag and skips the banner.
 */
package com.sydanix.easykannadatyping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import app.ui.listeners.BackButtonClickListener;
import app.ui.listeners.ShareClickListener;
import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;

import com.sydanix.easykannadatyping.R;

public class RemoveAdsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    public KeyboardPrefs prefs;
    public Boolean adsRemoved;
    public ImageView backButton;
    public TextView titleView;
    public BillingProcessor billingClient;


    @Override
    public void onBillingInitialized() {
        Log.d("MainActivity_Billing", "onBillingInitialized");
    }

    @Override
    public void onProductPurchased(String sku, TransactionDetails purchaseDetails) {
        // The flag is written before the restart because the fresh instance reads it in onCreate
        // to decide whether to load the banner.
        prefs.setRemoveAds(true);
        Intent i=new Intent(this,RemoveAdsActivity.class);
        startActivity(i);
        finish();
    }

    public Button removeAdsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        titleView = (TextView) findViewById(R.id.txtTitle);
        removeAdsButton = (Button) findViewById(R.id.btnRemoveAds);
        backButton = (ImageView) findViewById(R.id.ImageBack);
        prefs = new KeyboardPrefs(this);
        // Snapshot taken once per onCreate; a change stored later shows only after the activity
        // restarts, which is why the purchase callbacks relaunch it.
        adsRemoved = prefs.getRemoveAds();
        titleView.setText("Remove ads");
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Remove ads"));
        // prefs is assigned above this line, so the purchase callbacks can already use it when the
        // billing processor reports through this handler.
        billingClient = new BillingProcessor(this, "" + AppPreferences.getLicKey(), this);
        if (!adsRemoved) {
            LinearLayout linearLayoutTop = (LinearLayout) findViewById(R.id.banner);
            AdHelper.loadNativeBanner(linearLayoutTop, this);
        }
        backButton.setOnClickListener(new BackButtonClickListener(this));
        removeAdsButton.setOnClickListener(new ShareClickListener(this));
    }


    @Override

    public void onResume() {
        super.onResume();
        Log.d("Ceheheh", "sfsfdsfds");
    }



    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d("MainActivity_Billing", "onBillingError: " + Integer.toString(errorCode));
    }

    @Override
    public void onPurchaseHistoryRestored() {
        for (String sku : billingClient.listOwnedProducts()) {
            // Each owned product id is compared with the configured purchase id; only a match
            // saves the flag and relaunches the screen.
            if (sku.equals(AppPreferences.getPurchaseSku())) {
                adsRemoved = true;
                prefs.setRemoveAds(adsRemoved);
                Intent i=new Intent(this,RemoveAdsActivity.class);
                startActivity(i);
                finish();
            }
        }

    }


}
