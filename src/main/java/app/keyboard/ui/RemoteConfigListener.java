/*
 * Stores two values read from a Firebase Realtime Database snapshot in preferences and then
 * chooses which ads to show. When getRemoveAds() is false, an extension value of "4" shows and
 * loads the banner, and any other value tears the banner down. A value of "3" with the one-time
 * flag "true" loads an interstitial. Values other than "3" repost the owner's refresh runnable
 * after adRefreshDelay. A cancelled read shows a toast and also reposts.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.keyboard.SoftKeyboard;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class RemoteConfigListener implements ValueEventListener {
    public final AdRefreshRunnable owner;

    public RemoteConfigListener(AdRefreshRunnable configRefreshTask) {
        this.owner = configRefreshTask;
    }

    @Override 
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        String value = snapshot.child("back_extension").getValue(java.lang.String.class);
        String value2 = snapshot.child("back_hour").getValue(java.lang.String.class);

        ads.manager.AppPreferences.setBackExtension(value);
        // A missing or non-numeric back_hour makes parseInt throw after the extension is stored
        // and before any ad logic runs.
        ads.manager.AppPreferences.setBackHour(Integer.parseInt(value2));

        if (!owner.keyboard.settings.getRemoveAds()) {
            if (ads.manager.AppPreferences.getBackExtension().equals("4")) {
                owner.keyboard.bannerFrame.setVisibility(View.VISIBLE);
                SoftKeyboard keyboard = owner.keyboard;
                ads.manager.AdHelper.loadBannerAd(keyboard.bannerLayout, keyboard.appContext);
            } else {
                try {
                    // Any exception from destroying the banner view is printed, and the teardown
                    // continues.
                    ads.manager.AdHelper.admobBannerView.destroy();
                } catch (java.lang.Exception exception) {
                    exception.printStackTrace();
                }
                owner.keyboard.bannerLayout.removeAllViews();
                owner.keyboard.bannerFrame.setVisibility(View.GONE);
            }
            // Under "3", and whenever getRemoveAds() is true, nothing is reposted, so the refresh
            // cycle stops there.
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
    public void onCancelled(@NonNull DatabaseError error) {
        Toast.makeText(owner.keyboard, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
        SoftKeyboard keyboard = owner.keyboard;
        keyboard.handler.postDelayed(keyboard.adRefreshRunnable, keyboard.adRefreshDelay);
    }
}
