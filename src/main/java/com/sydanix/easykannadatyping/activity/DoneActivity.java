/*
 * Shows a completion screen with a clickable customise area and, unless ads are removed, one
 * native ad in the FLNative frame. Remote flags pick the ad source: Facebook when its flag is
 * "true", otherwise AdMob when its flag is "true", otherwise none. Loading is asynchronous, with
 * results going to NativeAdViewListener, DoneNativeAdLoader and DoneAdListener, each given this
 * activity. populateNativeAd and populateUnifiedAd fill an inflated ad layout from an already
 * loaded Facebook or AdMob ad. The Facebook ad is kept in a field so onDestroy can release it.
 */
package com.sydanix.easykannadatyping.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import app.ui.listeners.DoneAdListener;
import app.ui.listeners.DoneButtonClickListener;
import app.ui.listeners.DoneNativeAdLoader;
import app.ui.listeners.NativeAdViewListener;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sydanix.easykannadatyping.R;

import java.util.ArrayList;
import java.util.List;

public class DoneActivity extends AppCompatActivity {
    public RelativeLayout customiseLayout;
    public ImageView completeImage;
    public FrameLayout adContainer;
    public LinearLayout facebookAdView;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public LinearLayout adChoicesContainer;
    public com.facebook.ads.AdChoicesView adChoicesView;

    public KeyboardPrefs prefs;
    public Boolean adFree;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_done);
        prefs = new KeyboardPrefs(this);

        customiseLayout = (RelativeLayout) findViewById(R.id.rl_customise);
        completeImage = (ImageView) findViewById(R.id.imgComplete);
        adFree = prefs.getRemoveAds();

        if (!adFree) {
            adContainer = (FrameLayout) findViewById(R.id.FLNative);
            // Facebook is checked first, so when both flags are "true" only the Facebook ad is
            // requested.
            if (AppPreferences.getFbAdsShow().equals("true"))
                loadFacebookNativeAd(this, adContainer);
            else if (AppPreferences.getAdMobAdsShow().equals("true"))
                loadAdmobNativeAd(this, adContainer);
        }

        customiseLayout.setOnClickListener(new DoneButtonClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Null when ads are removed, when AdMob was chosen, or when the ad constructor threw, in
        // which case there is nothing to release.
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Copies the Facebook ad's text into the views of an inflated layout, registers the clickable
     * parts and tags each component for the ad SDK. Any Throwable is caught and printed, so a
     * missing or wrongly typed view leaves the layout partly filled instead of crashing the
     * screen.
     */
    public void populateNativeAd(com.facebook.ads.NativeAd ad, View adView, Context context) {
        try {
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
            com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);

            nativeAdSocialContext.setText(ad.getAdSocialContext());
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            // INVISIBLE rather than GONE, so the layout keeps its space when the ad has no call to
            // action.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdBody.setText(ad.getAdBodyText());
            sponsoredLabel.setText(ad.getSponsoredTranslation());

            // Only the icon, media and call-to-action views respond to clicks; the title and body
            // are shown but not registered as clickable.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            // The media and icon views passed here are where the SDK renders the ad's image and
            // icon, so they must be found before this call.
            ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the Facebook native layout, then creates the ad with the configured placement id
     * and starts loading it. The inflated view is not added here; NativeAdViewListener receives
     * this activity and the placeholder. Any exception is printed and no ad appears.
     */
    public void loadFacebookNativeAd(Context context, FrameLayout placeHolder) {
    try {
            // attachToRoot is false, so the placeholder only supplies layout parameters and stays
            // empty after this call.
            facebookAdView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.facebook_native, placeHolder, false);
        facebookNativeAd = new com.facebook.ads.NativeAd(context, AppPreferences.getFbNative() + "");
        facebookNativeAd.setAdListener(new NativeAdViewListener(DoneActivity.this, context, placeHolder));
        facebookNativeAd.loadAd();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests one AdMob unified native ad with default video options; the loaded ad goes to
     * DoneNativeAdLoader and load events go to DoneAdListener.
     */
    public void loadAdmobNativeAd(Context context, FrameLayout placeHolder) {
        AdLoader.Builder builder = new AdLoader.Builder(context, AppPreferences.getGNative() + "");

        builder.forUnifiedNativeAd(new DoneNativeAdLoader(DoneActivity.this, context, placeHolder));

        VideoOptions configuration = new VideoOptions.Builder().build();

        builder.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(configuration).build());

        AdLoader adLoader = builder.withAdListener(new DoneAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the AdMob ad view first, so the getters below return them,
     * then fills or hides each optional asset and finally attaches the ad.
     */
    public void populateUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body, call to action, rating or advertiser is made INVISIBLE, keeping its
        // space, while a missing icon is made GONE and collapses.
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
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, so the ad is bound to views that are already registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
