/*
 * Part of the Facebook Audience Network stand-in (not a class of the real SDK; see Ad.java):
 * reports a load's failure as the real SDK does with no network, onError(ad, NETWORK_ERROR) on
 * the main thread. The listener is read when the post runs, so one set after loadAd() hears it too.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class NoNetwork {

    interface ListenerSource {
        AdListener listener();
    }

    static void post(final Ad ad, final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("FBAudienceNetwork", ad.getClass().getSimpleName() + " " + ad.getPlacementId()
                        + ": " + AdError.NETWORK_ERROR.getErrorMessage() + " (stand-in)");
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onError(ad, AdError.NETWORK_ERROR);
                }
            }
        });
    }

    private NoNetwork() {
    }
}
