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

import c.e.b.a.b.i_2;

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

    public static boolean unknownAdShown;
    public static Dialog adDialog = null;
    public static Dialog loadingDialog = null;
    public static Dialog adLoadingDialog = null;
    public static Runnable callback;
    public static i_2 interstitialAd;
    public static Boolean bannerLoaded = true;
    public static Boolean nativeAdLoaded = true;
    public static NativeBannerAd nativeBannerAd;
    public static NativeAd facebookNativeAd;
    public static LinearLayout facebookNativeView;
    public static LinearLayout nativeAdContainer;
    public static AdChoicesView adChoicesView;
    public static c.e.b.a.b.f_2 admobBannerView;
    public static c.e.b.a.b.f_2 admobBanner;
    public static Handler handler = new Handler();

    public static boolean adsEnabled = true;

    public static Runnable setCallback(Runnable callback) {
        AdHelper.callback = callback;
        return callback;
    }

    // Counts a Facebook ad tap and turns Facebook ads off once the tap limit is reached.
    public static void incrementAdCounter() {
        ++SplashActivity.dailyCountA;
        AppPreferences.setFbAdsClickCount(SplashActivity.dailyCountA);
        if (SplashActivity.dailyCountA >= AppPreferences.getFTap()) {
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

    public static void showAdLoadingDialog(Context mContext, LatinKeyboardView mInputView) {
        try {
            if (adLoadingDialog != null && adLoadingDialog.isShowing()) {
                adLoadingDialog.dismiss();
            }
            adLoadingDialog = new Dialog(mContext);
            adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adLoadingDialog.setContentView(R.layout.custom_progressbar_back);
            adLoadingDialog.setCancelable(false);


            Window window = adLoadingDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.CENTER;
            wlp.token = mInputView.getWindowToken();
            wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(wlp);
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
            if (activity.isFinishing()) {
                // activity is finishing
            } else {
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                adDialog = new Dialog(activity);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    public static void showAdWithDelay(Activity activity) {
        if (AppPreferences.getAdMobAdsShow().equals("true")) {

            showAdDialog(activity);
            new Handler().postDelayed(new HideAdRunnable(), 1500);
        }
    }

    public static void showUnknownAd(Activity activity) {
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            try {
                if (AppPreferences.getShowAd().equals("show")) {
                    if (unknownAdShown) {
                        AdHelper.dismissAdDialog();
                    } else if (AdHelper.interstitialAd.e()) {
                        AdHelper.interstitialAd.g();

                        Log.d("UnknownAdsShow", "Common");
                        AppPreferences.setShowAd("nowShow");
                    } else {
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

    public static void loadNativeBanner(LinearLayout nativeBannerContainer, Context context) {
        if (AppPreferences.getFbAdsShow().equals("true")) {

            try {
                nativeBannerContainer.removeAllViews();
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

    public static void loadBannerAd(LinearLayout linearLayout, Context context) {
        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            bannerLoaded = true;
            admobBannerView = new c.e.b.a.b.f_2(context);
            linearLayout.removeAllViews();
            linearLayout.addView(admobBannerView);
            admobBannerView.setAdSize(c.e.b.a.b.e_2.c_4);
            admobBannerView.setAdUnitId(AppPreferences.getGBanner());
            c.e.b.a.b.d_2 adRequest = new c.e.b.a.b.d_2.a_2().a();
            admobBannerView.a(adRequest);
            admobBannerView.setAdListener(new BannerAdListener(linearLayout));
        }
    }

    // Counts an AdMob ad tap and turns AdMob ads off once the tap limit is reached.
    public static void incrementInterstitialCounter() {
        ++SplashActivity.dailyCountB;
        AppPreferences.setAdMobAdsClickCount(SplashActivity.dailyCountB);
        if (SplashActivity.dailyCountB >= AppPreferences.getGTap()) {
            AppPreferences.setAdMobAdsClickCount(0);
            AppPreferences.setAdMobDateSave((SplashActivity.currentDate));
            AppPreferences.setAdMobAdsShow("false");
        }
    }

    public static void initInterstitial(Activity activity) {

        interstitialAd = new i_2(activity);
        interstitialAd.a(AppPreferences.getGInterstitial());

        c.e.b.a.b.d_2 adRequest = new c.e.b.a.b.d_2.a_2().a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new InterstitialListener());
    }

    public static void inflateNativeBanner(NativeBannerAd ad, LinearLayout nativeAdContainer, Context context) {

        // Unregister last ad
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdContainer, false);
        // Add the Ad view into the ad container.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);

        // Clear the ad choices container
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    public static void loadBanner(LinearLayout linearLayout, Context context) {

        nativeAdLoaded = true;
        admobBanner = new c.e.b.a.b.f_2(context);
        linearLayout.removeAllViews();
        linearLayout.addView(admobBanner);
        admobBanner.setAdSize(c.e.b.a.b.e_2.c_4);
        admobBanner.setAdUnitId(AppPreferences.getGBanner());
        c.e.b.a.b.d_2 adRequest = new c.e.b.a.b.d_2.a_2().a();
        admobBanner.a(adRequest);
        admobBanner.setAdListener(new BannerListener(linearLayout));
    }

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
            mNativeAdCtaButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            mNativeAdTitle.setText(nativeAd.getAdvertiserName());
            mNativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            List<View> mClickableViews = new ArrayList<>();
            mClickableViews.add(mNativeAdIcon);
            mClickableViews.add(nativeAdMedia);
            mClickableViews.add(mNativeAdCtaButton);

            nativeAd.registerViewForInteraction(mNativeView, nativeAdMedia, mNativeAdIcon, mClickableViews);

            NativeAdBase.NativeComponentTag.tagView(mNativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(mNativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(mNativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(mNativeAdCtaButton, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void loadAdmobNative(Context context, final FrameLayout nativePlaceHolder, TextView nativePlaceHolderBannerText) {

        if (AppPreferences.getAdMobAdsShow().equals("true")) {
            c.e.b.a.b.c_2.a_2 builder = new c.e.b.a.b.c_2.a_2(context, "" + AppPreferences.getGNative());

            builder.a(new AdmobNativeListener(context, nativePlaceHolder)).a(new AdmobBannerListener(nativePlaceHolderBannerText));

            c.e.b.a.b.b.c_2 nativeAdOptions = new c.e.b.a.b.b.c_2.b_2()
                    .a(new c.e.b.a.b.q.a_2()
                            .a()).a();
            builder.a(nativeAdOptions);

            c.e.b.a.b.c_2 adLoader = builder.a(new AdmobLoaderListener()).a();
            adLoader.a(new c.e.b.a.b.d_2.a_2().a());
        }
    }

    public static void populateUnifiedNativeAd(c.e.b.a.b.b.n nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.i());

        if (nativeAd.f() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.f());
        }

        if (nativeAd.g() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.g());
        }

        if (nativeAd.j() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.j().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.p() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.p().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.e());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }
}
