package ads.manager;

public class HideAdRunnable implements Runnable {

    @Override
    public void run() {
        // The "Showing advertisement" dialog has been up long enough: show the interstitial, if one loaded
        AdHelper.dismissAdDialog();
        if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
            AdHelper.interstitialAd.show();
            AppPreferences.setShowAd("nowShow");
        }
    }
}
