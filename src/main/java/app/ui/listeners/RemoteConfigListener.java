/*
 * Reads the app's remote settings from a Firebase Realtime Database snapshot and copies them into
 * AppPreferences, then continues splash startup. After saving, it registers the device if a normal
 * internet connection is available. When ads are not removed, the network is up and AdMob ads are
 * enabled, it starts the interstitial setup. When ads are removed, it navigates onward at once. A
 * cancelled read only shows a toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import ads.manager.AdHelper;
import ads.manager.AppPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.sydanix.easykannadatyping.activity.SplashActivity;

public class RemoteConfigListener implements ValueEventListener {
    public final SplashActivity activity;

    public RemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot response) {

        // Each child is read as a String, and getValue returns null for a missing key; those nulls
        // are passed unchanged to the setters below.
        String url = response.child("url").getValue(String.class);
        String appId = response.child("app_id").getValue(String.class);
        String banner = response.child("banner").getValue(String.class);
        String full = response.child("full").getValue(String.class);
        String nativeAd = response.child("native").getValue(String.class);
        String customizeTheme = response.child("Customize_Theme").getValue(String.class);
        String nativeBannerFb = response.child("native_banner_fb").getValue(String.class);
        String nativeFb = response.child("native_fb").getValue(String.class);
        String fullFb = response.child("full_fb").getValue(String.class);
        String purchaseSku = response.child("purchase_sku").getValue(String.class);
        String getKeyboard = response.child("GetKeyboard").getValue(String.class);
        String gTap = response.child("g_tap").getValue(String.class);
        String fTap = response.child("f_tap").getValue(String.class);
        String pub = response.child("pub").getValue(String.class);
        String shareText = response.child("share_text").getValue(String.class);
        String hindiDb = response.child("hindi_db").getValue(String.class);
        String suggestionUrl1 = response.child("suggestion_url_1").getValue(String.class);
        String suggestionUrl2 = response.child("suggestion_url_2").getValue(String.class);
        String translateUrl = response.child("translate_url").getValue(String.class);
        String extension = response.child("back_extension").getValue(String.class);
        String hour = response.child("back_hour").getValue(String.class);
        String gif = response.child("permission_gif").getValue(String.class);
        String licKey = response.child("lic_key").getValue(String.class);


        AppPreferences.setUrl(url);
        AppPreferences.setCustomizeTheme(customizeTheme);
        AppPreferences.setAppId(appId);
        AppPreferences.setFbInterstitial(fullFb);
        AppPreferences.setFbNative(nativeFb);
        AppPreferences.setFbNativeBanner(nativeBannerFb);
        AppPreferences.setGBanner(banner);
        AppPreferences.setGInterstitial(full);
        AppPreferences.setGNative(nativeAd);
        AppPreferences.setPurchaseSku(purchaseSku);
        AppPreferences.setLicKey(licKey);
        AppPreferences.setGetKeyboard(getKeyboard);
        // A fixed value, not read from the snapshot.
        AppPreferences.setOneTime("OneTime");
        // g_tap, f_tap and back_hour must hold decimal integer text. parseInt throws
        // NumberFormatException on null or other text, which ends this method before the later
        // settings, registration and navigation.
        AppPreferences.setGTap(Integer.parseInt(gTap));
        AppPreferences.setFTap(Integer.parseInt(fTap));
        AppPreferences.setShareText(shareText);
        AppPreferences.setPub(pub);
        AppPreferences.setHindiDb(hindiDb);
        AppPreferences.setSuggestionUrl1(suggestionUrl1);
        AppPreferences.setSuggestionUrl2(suggestionUrl2);
        AppPreferences.setTranslateUrl(translateUrl);
        AppPreferences.setBackExtension(extension);
        AppPreferences.setBackHour(Integer.parseInt(hour));
        AppPreferences.setPermissionGif(gif);
        // Registration depends only on the network check, so it happens whether or not ads are
        // removed.
        if (SplashActivity.checkNetworkFor(activity, "NormalInternet")) {
            activity.registerDevice();
        }

        // On the ads-active branch this method never calls navigateNext, even when the network or
        // the AdMob flag blocks interstitial setup.
        if (!SplashActivity.getAdsRemoved(activity)) {
            if (SplashActivity.checkNetworkFor(activity, "NormalInternet") && AppPreferences.getAdMobAdsShow().equals("true")) {
                // Starts both the splash activity's interstitial setup and AdHelper's.
                SplashActivity.initInterstitialFor(activity);
                AdHelper.initInterstitial(activity);
            }
        } else {
           activity.navigateNext();

        }

    }


    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // The toast is the only reaction; this method starts no retry or navigation.
        Toast.makeText(activity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }

}
