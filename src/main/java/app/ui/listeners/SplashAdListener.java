package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.SplashActivity;

import ads.manager.AdHelper;

public class SplashAdListener extends c.e.b.a.b.b_2 {

    public final SplashActivity activity;


    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        activity.navigateNext();
    }

    @Override
    public void d() {
        // Show the loaded interstitial unless the splash screen has opted out
        if (SplashActivity.getInterstitialLoader(activity) != null && SplashActivity.getInterstitialLoader(activity).e()) {
            if (!activity.screenState.equals("notShow")) {
                activity.screenState = "show";
                SplashActivity.getInterstitialLoader(activity).g();

            }
        }
    }
    @Override
    public void m() {
        AdHelper.incrementInterstitialCounter();
    }

    @Override
    public void a() {
        activity.navigateNext();
    }

    @Override
    public void c() {

    }


    @Override
    public void e() {

    }
}
