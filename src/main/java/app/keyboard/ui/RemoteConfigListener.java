package app.keyboard.ui;

import android.view.View;
import android.widget.Toast;

import com.android.keyboard.SoftKeyboard;

public class RemoteConfigListener implements c.e.d.e.Q {
    public final ConfigRefreshTask owner;

    public RemoteConfigListener(ConfigRefreshTask configRefreshTask) {
        this.owner = configRefreshTask;
    }

    @Override 
    public void a(@b.a.H c.e.d.e.e_2 snapshot) {
        String value = snapshot.a("back_extension").a(java.lang.String.class);
        String value2 = snapshot.a("back_hour").a(java.lang.String.class);

        ads.manager.AppPreferences.setBackExtension(value);
        ads.manager.AppPreferences.setBackHour(Integer.parseInt(value2));

        if (!owner.keyboard.settings.isAdFree()) {
            if (ads.manager.AppPreferences.getBackExtension().equals("4")) {
                owner.keyboard.bannerFrame.setVisibility(View.VISIBLE);
                SoftKeyboard keyboard = owner.keyboard;
                ads.manager.AdHelper.loadBannerAd(keyboard.bannerLayout, keyboard.appContext);
            } else {
                try {
                    ads.manager.AdHelper.admobBannerView.destroy();
                } catch (java.lang.Exception exception) {
                    exception.printStackTrace();
                }
                owner.keyboard.bannerLayout.removeAllViews();
                owner.keyboard.bannerFrame.setVisibility(View.GONE);
            }
            if (ads.manager.AppPreferences.getBackExtension().equals("3")) {
                if (ads.manager.AppPreferences.getOneTime().equals("true")) {
                    SoftKeyboard keyboard = owner.keyboard;
                    keyboard.loadInterstitialAd(keyboard.appContext);
                }
            } else {
                SoftKeyboard keyboard = owner.keyboard;
                keyboard.handler.postDelayed(keyboard.adRefreshRunnable, keyboard.adRefreshDelay);
            }
        }
    }

    @Override 
    public void a(@b.a.H c.e.d.e.f_2 error) {
        Toast.makeText(owner.keyboard, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
        SoftKeyboard keyboard = owner.keyboard;
        keyboard.handler.postDelayed(keyboard.adRefreshRunnable, keyboard.adRefreshDelay);
    }
}
