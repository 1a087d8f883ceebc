/*
 * Inflates the admob_native layout when a unified native ad finishes loading. The main activity
 * fills that layout with the ad's assets, and the result goes into the given frame as its only
 * child.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.MainActivity;

public class MainNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    public final FrameLayout layout;
    public final Context context;
    public final MainActivity activity;

    public MainNativeAdLoader(MainActivity activity, Context context, FrameLayout layout) {
        this.activity = activity;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated with no parent, so the layout_ attributes of the XML root are not applied here;
        // the frame's addView later gives it default layout params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Removing the old children first means each newly loaded ad replaces the previous one
        // instead of stacking below it.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
