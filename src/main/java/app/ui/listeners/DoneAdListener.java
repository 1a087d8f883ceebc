package app.ui.listeners;

import com.sydanix.easykannadatyping.activity.DoneActivity;

import ads.manager.AdHelper;

public class DoneAdListener extends c.e.b.a.b.b_2 {

    public final DoneActivity activity;

    public DoneAdListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void m() {
        AdHelper.incrementInterstitialCounter();
    }

    @Override
    public void a(int i) {

    }


}
