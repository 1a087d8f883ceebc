package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.MainActivity;

import ads.manager.AdHelper;

public class MainAdCallback extends c.e.b.a.b.b_2
{
    public final MainActivity activity;

    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int arg0) {

    }

    @Override
    public void m() {
        AdHelper.incrementInterstitialCounter();
    }
}
