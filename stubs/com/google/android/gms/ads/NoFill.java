/*
 * Part of the Google Mobile Ads stand-in (not a class of the real SDK): there is no ad server here,
 * so every load ends, as a real load with no fill does, in onAdFailedToLoad(ERROR_CODE_NO_FILL)
 * posted on the main thread. The listener is read when the post runs, so one set after loadAd()
 * (as the app does) still hears of it.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class NoFill {

    interface ListenerSource {
        AdListener listener();
    }

    static void post(final String what, final String adUnitId, final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", what + " " + adUnitId + ": no fill (Google Mobile Ads stand-in)");
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    private NoFill() {
    }
}
