package ads.manager;

import com.google.android.gms.ads.AdListener;

public class AdmobLoaderListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClicked() {
        AdHelper.incrementInterstitialCounter();
    }
}
