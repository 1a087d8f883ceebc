/*
 * Stand-in for com.facebook.ads.NativeAdBase (Facebook Audience Network SDK 5.8.0; see Ad.java
 * for why): loadAd() ends in onError(NETWORK_ERROR); with no ad loaded the asset getters answer
 * null and hasCallToAction() false.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * unregisterView() and destroy() have empty bodies here, whereas the real SDK detaches the
 * registered views and frees the ad; the listener is handed on to NoNetwork and nothing else is
 * fetched.
 */
public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener adListener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        NoNetwork.post(this, new NoNetwork.ListenerSource() {
            @Override
            public AdListener listener() {
                return adListener;
            }
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null && tag != null) {
                view.setTag(tag.name());
            }
        }
    }
}
