/*
 * Shows blocking progress dialogs around ads and loads AdMob banners, interstitials and native
 * ads, plus Facebook native and native-banner ads. It also binds a loaded native ad's fields into
 * an inflated layout. Most loaders first check a string flag in AppPreferences for "true". The
 * Facebook loaders fall back to the AdMob path when the Facebook flag is off. All state is held in
 * static fields, so the whole process shares one dialog of each kind, one interstitial and one
 * current ad per format, and initInterstitial must run before showUnknownAd can show anything. The
 * two click counters turn a network off by writing "false" to its show flag once taps reach a
 * limit read from preferences.
 */
package ads.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.android.keyboard.LatinKeyboardView;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class AdHelper {

    /**
     * When true, showUnknownAd only closes the ad dialog and skips the interstitial; nothing in
     * this class assigns it, so it starts false.
     */
    public static boolean unknownAdShown;
    /**
     * Each show method dismisses and replaces its own dialog here, so the matching dismiss method
     * always closes the most recent one.
     */
    public static Dialog adDialog = null;
    public static Dialog loadingDialog = null;
    public static Dialog adLoadingDialog = null;
    /**
     * Only stored by setCallback and returned by getCallback; nothing here runs it.
     */
    public static Runnable callback;
    public static InterstitialAd interstitialAd;
    /**
     * Both flags start true and are set true again at the start of loadBannerAd and loadBanner
     * respectively.
     */
    public static Boolean bannerLoaded = true;
    public static Boolean nativeAdLoaded = true;
    /**
     * Each load replaces these references, so only the latest ad of each kind stays reachable from
     * here.
     */
    public static NativeBannerAd nativeBannerAd;
    public static NativeAd facebookNativeAd;
    public static LinearLayout facebookNativeView;
    public static LinearLayout adChoicesContainer;
    public static AdChoicesView adChoicesView;
    public static AdView admobBannerView;
    public static AdView admobBanner;
    /**
     * The no-argument Handler binds to the Looper of whichever thread first initializes this
     * class, so that thread must already have one.
     */
    public static Handler handler = new Handler();

    public static boolean adsEnabled = true;

    /**
     * Returns the same runnable it stores, so a caller can store and use it in one expression.
     */
    public static Runnable setCallback(Runnable callback) {
        AdHelper.callback = callback;
        return callback;
    }

    // Counts a Facebook ad tap and turns Facebook ads off once the tap limit is reached.
    public static void countFbAdClick() {
        // Example with a limit of 3 from getFTap: taps raise the count to 1, 2, then 3, and on the
        // third tap the stored count is reset to 0, the current date is saved and the flag becomes
        // "false". The in-memory SplashActivity count is not reset here.
        ++SplashActivity.fbAdsClickCount;
        AppPreferences.setFbAdsClickCount(SplashActivity.fbAdsClickCount);
        if (SplashActivity.fbAdsClickCount >= AppPreferences.getFTap()) {
            AppPreferences.setFbAdsClickCount(0);
            AppPreferences.setFbDateSave((SplashActivity.currentDate));
            AppPreferences.setFbAdsShow("false");
        }
    }

    public static Runnable getCallback() {
        return callback;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * The null and isShowing checks skip dialogs that were never shown or are already gone; any
     * Exception or Error from dismiss is printed and swallowed, so callers never see a failure.
     */
    public static void dismissAdDialog() {
        try {
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissAdLoadingDialog() {
        try {
            if (adLoadingDialog != null && adLoadingDialog.isShowing()) {
                adLoadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The keyboard view has no activity, so the dialog borrows mInputView's window token as an
     * attached application dialog. mInputView must already be attached to a window, because a null
     * token makes show fail, and that failure is only printed by the catch blocks below.
     */
    public static void showAdLoadingDialog(Context mContext, LatinKeyboardView mInputView) {
        try {
            if (adLoadingDialog != null && adLoadingDialog.isShowing()) {
                adLoadingDialog.dismiss();
            }
            adLoadingDialog = new Dialog(mContext);
            adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adLoadingDialog.setContentView(R.layout.custom_progressbar_back);
            // With cancel disabled, the back key cannot close the dialog; only
            // dismissAdLoadingDialog or a later call to this method removes it.
            adLoadingDialog.setCancelable(false);


            Window window = adLoadingDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.CENTER;
            wlp.token = mInputView.getWindowToken();
            wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(wlp);
            // FLAG_ALT_FOCUSABLE_IM keeps this focusable dialog window from interacting with the
            // input method, so the keyboard underneath stays as it is.
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            TextView progressMsgs = (TextView) adLoadingDialog.findViewById(R.id.txtMsg);
            progressMsgs.setText("Loading advertisement.");
            adLoadingDialog.show();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAdDialog(Activity activity) {

        try {
            // Showing a dialog on a finishing activity would fail on its window token, so the
            // whole show is skipped in that case.
            if (activity.isFinishing()) {
                // activity is finishing
            } else {
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                adDialog = new Dialog(activity);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Uses the same layout as showLoadingDialog and differs only in its message and in
                // which static field holds it.
                adDialog.setContentView(R.layout.custom_progressbar);
                adDialog.setCancelable(false);
                TextView progressMsg = (TextView) adDialog.findViewById(R.id.txtMsg);
                progressMsg.setText("Showing advertisement please wait.");
                adDialog.show();

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoadingDialog(Activity activity) {

        try {
            if (activity.isFinishing()) {
                //activity is not alive;
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = new Dialog(activity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.setContentView(R.layout.custom_progressbar);
                loadingDialog.setCancelable(false);
                TextView progressMsg = (TextView) loadingDialog.findViewById(R.id.txtMsg);
                progressMsg.setText("loading data...");
                loadingDialog.show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the AdMob flag is "true". The dialog is posted with a HideAdRunnable
     * 1500 ms later on a new Handler bound to the caller's thread, so this must be called from a
     * thread with a Looper.
     */
    public static void showAdWithDelay(Activity activity) {
        if (AppPreferences.getAdMobAdsShow().equals("true")) {

            showAdDialog(activity);
            new Handler().postDelayed(new HideAdRunnable(), 1500);
        }
    }

    /**
     * Shows the interstitial only when the AdMob flag is "true" and the showAd preference is
     * "show". Writing "nowShow" afterward makes later calls skip until the preference is set back
     * to "show". If initInterstitial never ran, interstitialAd is null, and the resulting
     * NullPointerException is caught and printed.
     */
    public static void showUnknownAd(Activity activity) {
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            try {
                if (AppPreferences.getShowAd().equals("show")) {
                    if (unknownAdShown) {
                        AdHelper.dismissAdDialog();
                    } else if (AdHelper.interstitialAd.isLoaded()) {
                        AdHelper.interstitialAd.show();

                        Log.d("UnknownAdsShow", "Common");
                        AppPreferences.setShowAd("nowShow");
                    } else {
                        // When the interstitial is not loaded yet, the blocking ad dialog is
                        // closed instead, so the user is not left waiting on it.
                        AdHelper.dismissAdDialog();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Facebook takes priority. When its flag is not "true", the same container gets an AdMob
     * banner through loadBanner, which does no flag check of its own, so the AdMob flag is checked
     * here. With both flags off, nothing is loaded and the container keeps its views.
     */
    public static void loadNativeBanner(LinearLayout nativeBannerContainer, Context context) {
        if (AppPreferences.getFbAdsShow().equals("true")) {

            try {
                nativeBannerContainer.removeAllViews();
                // Concatenating with "" turns a null placement id into the text "null" instead of
                // passing null.
                nativeBannerAd = new NativeBannerAd(context,
                        "" + AppPreferences.getFbNativeBanner());
                nativeBannerAd.loadAd();
                nativeBannerAd.setAdListener(new NativeBannerListener(nativeBannerContainer, context));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppPreferences.getAdMobAdsShow().equals("true")) {
            AdHelper.loadBanner(nativeBannerContainer, context);

        }
    }

    /**
     * Matches loadBanner except that it checks the AdMob flag itself, uses admobBannerView and
     * bannerLoaded, and passes a BannerAdListener. The container is cleared first, so it ends up
     * holding only the new AdView.
     */
    public static void loadBannerAd(LinearLayout linearLayout, Context context) {
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            bannerLoaded = true;
            admobBannerView = new AdView(context);
            linearLayout.removeAllViews();
            linearLayout.addView(admobBannerView);
            admobBannerView.setAdSize(AdSize.BANNER);
            admobBannerView.setAdUnitId(AppPreferences.getGBanner());
            AdRequest adRequest = new AdRequest.Builder().build();
            admobBannerView.loadAd(adRequest);
            admobBannerView.setAdListener(new BannerAdListener(linearLayout));
        }
    }

    // Counts an AdMob ad tap and turns AdMob ads off once the tap limit is reached.
    public static void countAdMobAdClick() {
        // Works like countFbAdClick for AdMob, with the limit taken from getGTap; in-memory
        // SplashActivity.adMobAdsClickCount is likewise left at its value.
        ++SplashActivity.adMobAdsClickCount;
        AppPreferences.setAdMobAdsClickCount(SplashActivity.adMobAdsClickCount);
        if (SplashActivity.adMobAdsClickCount >= AppPreferences.getGTap()) {
            AppPreferences.setAdMobAdsClickCount(0);
            AppPreferences.setAdMobDateSave((SplashActivity.currentDate));
            AppPreferences.setAdMobAdsShow("false");
        }
    }

    /**
     * Each call builds a new InterstitialAd and starts loading it at once, replacing any earlier
     * one; showUnknownAd later checks isLoaded on whichever instance is current.
     */
    public static void initInterstitial(Activity activity) {

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AppPreferences.getGInterstitial());

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialListener());
    }

    /**
     * Expects an already loaded ad. unregisterView first detaches the ad from any views it was
     * registered on earlier, so the same ad can be bound again to a freshly inflated layout.
     */
    public static void inflateNativeBanner(NativeBannerAd ad, LinearLayout nativeAdContainer, Context context) {

        // Unregister last ad
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdContainer, false);
        // Add the Ad view into the ad container.
        nativeAdContainer.removeAllViews();
        // The layout is inflated without attaching so that removeAllViews can run first, leaving
        // the inflated view as the container's only child.
        nativeAdContainer.addView(adView);

        // Clear the ad choices container
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // This local variable hides the static adChoicesContainer field, which stays unchanged.
        adChoicesContainer.removeAllViews();

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button take clicks; the icon view is passed
        // separately as the ad's icon.
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Called from loadNativeBanner as the AdMob fallback; it sets nativeAdLoaded rather than
     * bannerLoaded and uses its own admobBanner field, so it does not disturb a banner from
     * loadBannerAd.
     */
    public static void loadBanner(LinearLayout linearLayout, Context context) {

        nativeAdLoaded = true;
        admobBanner = new AdView(context);
        linearLayout.removeAllViews();
        linearLayout.addView(admobBanner);
        admobBanner.setAdSize(AdSize.BANNER);
        admobBanner.setAdUnitId(AppPreferences.getGBanner());
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
        admobBanner.setAdListener(new BannerListener(linearLayout));
    }

    /**
     * When the Facebook flag is "true", the placeholder text is hidden, linearLayout is shown, and
     * facebook_native is inflated into facebookNativeView with frameLayout used only for layout
     * parameters. The listener is set before loadAd. Otherwise it goes to loadAdmobNative, which
     * needs the AdMob flag, so with both flags off nothing loads and both views keep their
     * visibility.
     */
    public static void loadFacebookNative(final Context context, final FrameLayout frameLayout, final LinearLayout linearLayout, final TextView textView) {
        if (AppPreferences.getFbAdsShow().equals("true")) {
            try {
                textView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                facebookNativeView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.facebook_native, frameLayout, false);
                facebookNativeAd = new NativeAd(context, "" + AppPreferences.getFbNative());
                facebookNativeAd.setAdListener(new FacebookNativeListener(context, frameLayout, textView));
                facebookNativeAd.loadAd();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadAdmobNative(context, frameLayout, textView);
        }
    }

    /**
     * mNativeView must contain every id looked up here. A missing view makes a later call throw,
     * and that throwable is caught and printed, so a bad layout leaves the ad partly bound.
     */
    public static void bindFacebookNativeAd(NativeAd nativeAd, View mNativeView, Context context) {
        try {
            AdIconView mNativeAdIcon = mNativeView.findViewById(R.id.native_ad_icon);
            TextView mNativeAdTitle = mNativeView.findViewById(R.id.native_ad_title);
            TextView mNativeAdBody = mNativeView.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = mNativeView.findViewById(R.id.native_ad_media);
            TextView nativeAdSponsoredLabel = mNativeView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeSocialContext = mNativeView.findViewById(R.id.native_ad_social_context);
            Button mNativeAdCtaButton = mNativeView.findViewById(R.id.native_ad_call_to_action);

            nativeSocialContext.setText(nativeAd.getAdSocialContext());
            mNativeAdCtaButton.setText(nativeAd.getAdCallToAction());
            // INVISIBLE keeps the button's space when the ad has no call to action.
            mNativeAdCtaButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            mNativeAdTitle.setText(nativeAd.getAdvertiserName());
            mNativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Icon, media and call-to-action take clicks; the title and body are shown but not
            // registered as clickable.
            List<View> mClickableViews = new ArrayList<>();
            mClickableViews.add(mNativeAdIcon);
            mClickableViews.add(nativeAdMedia);
            mClickableViews.add(mNativeAdCtaButton);

            nativeAd.registerViewForInteraction(mNativeView, nativeAdMedia, mNativeAdIcon, mClickableViews);

            // Tagging marks each view with the asset it shows; this runs after registration, on
            // the same views.
            NativeAdBase.NativeComponentTag.tagView(mNativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(mNativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(mNativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(mNativeAdCtaButton, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the AdMob flag is "true". The unified native listener gets the
     * placeholder that should receive the ad, and the loader's ad listener gets only the
     * placeholder text view.
     */
    public static void loadAdmobNative(Context context, final FrameLayout nativePlaceHolder, TextView nativePlaceHolderBannerText) {

        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            AdLoader.Builder builder = new AdLoader.Builder(context, "" + AppPreferences.getGNative());

            builder.forUnifiedNativeAd(new AdmobNativeListener(context, nativePlaceHolder));

            // An empty VideoOptions builder leaves every video setting at the SDK default.
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder()
                            .build()).build();
            builder.withNativeAdOptions(nativeAdOptions);

            AdLoader adLoader = builder.withAdListener(new AdmobLoaderListener(nativePlaceHolderBannerText)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Every asset view is registered with adView before any content is set, so the SDK knows which
     * child shows which asset. setNativeAd runs last, after registration and filling. The headline
     * is set without a null check, while each other asset is hidden when missing.
     */
    public static void populateUnifiedNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body, call to action, rating or advertiser uses INVISIBLE, which keeps that
        // view's space, while a missing icon uses GONE and collapses it. For example, an ad with
        // no star rating leaves a blank gap where the RatingBar was.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset is registered and filled, so the ad is attached to a view that
        // already shows all of its content.
        adView.setNativeAd(nativeAd);
    }
}
