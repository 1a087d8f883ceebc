/*
 * Shows the keyboard's Facebook interstitial as soon as it loads. It closes the loading dialog
 * once the ad is displayed or fails, and counts clicks.
 */
package app.keyboard.ui;

import android.util.Log;

import com.android.keyboard.SoftKeyboard;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.manager.AdHelper;

public class AdLoadListener implements InterstitialAdListener {
  public final SoftKeyboard keyboard;

  public AdLoadListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onAdClicked(Ad ad) {
    AdHelper.countFbAdClick();
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Checks the keyboard's own interstitialAd field rather than the ad passed in, and shows it
    // only if that one reports loaded.
    if (keyboard.interstitialAd.isAdLoaded()) {
      Log.d("UnknownAdsShow", "SoftKeyboard");
      keyboard.interstitialAd.show();
    }
  }

  @Override
  public void onError(Ad ad, AdError error) {
    Log.d("UnknownAdsShow", "SoftKeyboardFail");
    AdHelper.dismissAdLoadingDialog();
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    AdHelper.dismissAdLoadingDialog();
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
  }

  @Override
  public void onLoggingImpression(Ad ad) {
  }
}
