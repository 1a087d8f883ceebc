/*
 * Runs the launch screen. It resets the daily ad counters, copies the bundled dictionary database
 * into the app's databases folder if it is missing, and then follows network and first-run state.
 * From there it either fetches a remote config from Firebase, preloads interstitials, or moves on.
 * navigateNext chooses the next screen and runs its body at most once per instance. That screen
 * depends on whether this keyboard is the default input method and on the stored permission and
 * skip values. Listener classes reach private members through the static accessors.
 */
package com.sydanix.easykannadatyping.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.listeners.SplashAdListener;
import app.ui.listeners.SplashTimeoutTask;
import app.ui.listeners.RemoteConfigListener;
import app.ui.listeners.BackImageCallback;
import app.ui.listeners.RecreateDialogClickListener;
import app.ui.listeners.SplashRetryTask;
import app.api.ApiServiceFactory;
import app.model.Category;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import ads.manager.AdHelper;

import com.sydanix.easykannadatyping.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {
    public String screenState = "";
    public boolean hasNetwork = false;
    /**
     * Guards navigateNext so repeated calls start only one next screen and finish this one once.
     */
    public boolean navigated = false;
    /**
     * Static, so the counts are shared process-wide; onCreate reloads both from storage and zeroes
     * them on a new day.
     */
    public static int fbAdsClickCount;
    public static int adMobAdsClickCount;
    /**
     * Today's date as day, month and four-digit year digits with no separators; compared with the
     * stored save dates to detect a new day.
     */
    public static String currentDate;
    //    Directory the dictionary database is copied into
    public String dbPath;
    /*
    Old Database Name
     */
    public String oldDbName;
    /*
    Database File Name To Use
     */
    public String dbName;
    public InterstitialAd interstitialLoader;
    public KeyboardPrefs prefs;
    public AlertDialog.Builder dialogBuilder;
    public Boolean adsRemoved;
    public static ArrayList<Category> backImages;
    public ImageView splashImage;

    /**
     * Creates a new interstitial with the configured unit id, starts loading it and hands this
     * activity to its listener.
     */
    private void initInterstitial() {
        interstitialLoader = new InterstitialAd(this);
        interstitialLoader.setAdUnitId(AppPreferences.getGInterstitial());
        interstitialLoader.loadAd(new AdRequest.Builder().build());
        interstitialLoader.setAdListener(new SplashAdListener(this));
    }

    // Accessors used by the listener classes
    public static boolean checkNetworkFor(SplashActivity activity, String message) {
        return activity.checkNetwork(message);
    }

    public static void initInterstitialFor(SplashActivity activity) {
        activity.initInterstitial();
    }

    public static InterstitialAd getInterstitialLoader(SplashActivity activity) {
        return activity.interstitialLoader;
    }

    public static Boolean getAdsRemoved(SplashActivity activity) {
        return activity.adsRemoved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        prefs = new KeyboardPrefs(this);
        // Both values are reset on every launch, before any code below reads them.
        AppPreferences.setShowAd("show");
        AppPreferences.setPermissionChoose("Splash");
        adsRemoved = prefs.getRemoveAds();
        // The database check runs synchronously on the main thread before any network or ad work
        // starts.
        prepareDatabase();

        Date date = Calendar.getInstance().getTime();
        fbAdsClickCount = AppPreferences.getFbAdsClickCount();
        adMobAdsClickCount = AppPreferences.getAdMobAdsClickCount();


        SimpleDateFormat formattedDate = new SimpleDateFormat("ddMMyyyy");
        currentDate = formattedDate.format(date);
        // A stored date that differs from today means a new day, so showing is turned back on and
        // the count goes to zero in storage and in the static field. Example: a count of 3 saved
        // on an earlier day becomes 0 and showing becomes true.
        if (!AppPreferences.getFbDateSave().equals(currentDate)) {
            AppPreferences.setFbAdsShow("true");
            AppPreferences.setFbAdsClickCount(0);
            fbAdsClickCount = 0;
        }
        if (!AppPreferences.getAdMobDateSave().equals(currentDate)) {
            AppPreferences.setAdMobAdsShow("true");
            AppPreferences.setAdMobAdsClickCount(0);
            adMobAdsClickCount = 0;
        }


        // An empty one-time value marks a first launch. With no network there, the check shows a
        // blocking dialog and no config fetch starts; only the timeout below stays scheduled, and
        // only while ads are shown.
        if (AppPreferences.getOneTime().equals("")) {
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("First time in splash screen"));
            if (checkNetwork("FireInternet")) {
                fetchRemoteConfig();
            }
        } else {

            // An empty message makes this check only report status. If it fails and ads are shown,
            // a second check with NormalInternet runs. When that also finds no network, it posts a
            // retry task and navigation starts at once.
            if (checkNetwork("")) {
                fetchRemoteConfig();
            }
            else {
                if (!adsRemoved) {

                    if (checkNetwork("NormalInternet")) {
                        if (AppPreferences.getAdMobAdsShow().equals("true")) {
                            initInterstitial();
                            AdHelper.initInterstitial(this);
                        }
                    } else {
                        navigateNext();
                    }
                } else {

                    navigateNext();
                }
            }
        }
        try {
            if (!adsRemoved) {


                // Posted only while ads are shown, 5 × 1000 = 5000 ms after onCreate; the
                // navigated flag keeps a later call from opening a second screen.
                new Handler().postDelayed(new SplashTimeoutTask(this), 5 * 1000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The interstitial reference is dropped even on repeated calls, because that happens before
     * the guard. Not the default keyboard leads to TakePermission. Default with empty permission
     * and skip values leads to VoiceTypingActivity with screen=permission above API 22, and to
     * MainActivity otherwise. Any non-empty permission or skip value leads to MainActivity.
     */
    public void navigateNext() {
        screenState = "notShow";
        interstitialLoader = null;
        if (!navigated) {
            navigated = true;
            if (isKeyboardDefault()) {

                if (prefs.getPermission().equals("")) {

                    if (prefs.getSkip().equals("")) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            Intent i = new Intent(SplashActivity.this, VoiceTypingActivity.class);
                            i.putExtra("screen", "permission");
                            startActivity(i);
                            finish();

                        } else {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }

                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }

                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                Log.d("bbbbbbbbbb", "True");
            } else {
                Log.d("bbbbbbbbbb", "False");
                startActivity(new Intent(SplashActivity.this, TakePermission.class));
                finish();
            }
        }
    }

    /**
     * Streams the named asset to dbPath under the same name; a missing folder is created with a
     * single-level mkdir. Copying stops when read returns 0 or -1, and finally closes output then
     * input even if a write throws.
     */
    private void copyAssetDatabase(String targetDbName) throws IOException {
        File targetDir = new File(dbPath);
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }

//      Open Local DB As the Input Stream
        InputStream myInput = getAssets().open(targetDbName);
//      Path of the copied database file
        String outFileName = dbPath + targetDbName;

//      Open the output file as the output stream
        FileOutputStream myOutput = new FileOutputStream(outFileName);

//      Copying...
        byte[] buffer = new byte[1048];
        int length;
        try {
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
//          Close the Streams...
            myOutput.close();
            myInput.close();
        }
    }

    /**
     * A network counts only when mobile or Wi-Fi is both available and connected; if the
     * connectivity service is null, hasNetwork keeps its previous value, which starts false.
     */
    private boolean checkNetwork(String message) {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        android.net.NetworkInfo mobile, wifi;
        boolean wifiAvailable, wifiConnected;
        boolean mobileAvailable = false, mobileConnected = false;
        if (conn != null) {
            mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mobile != null) {
                mobileAvailable = mobile.isAvailable();
            }
            wifiAvailable = wifi != null ? wifi.isAvailable() : false;
            if (wifiAvailable || mobileAvailable) {
                if (mobile != null) {
                    mobileConnected = mobile.isConnected();
                }

                wifiConnected = wifi != null ? wifi.isConnected() : false;
                if (!mobileConnected && !wifiConnected) {

                    hasNetwork = false;
                } else {

                    hasNetwork = true;
                }
            } else {

                hasNetwork = false;

            }
        }


        // The message picks the offline reaction. FireInternet shows a non-cancelable dialog whose
        // ok button recreates through its listener. NormalInternet posts a retry after 2500 ms.
        // Any other value only returns false.
        if (!hasNetwork) {
            if (message.equals("FireInternet")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setMessage(getString(R.string.NoInternet))
                        .setCancelable(false)
                        .setTitle(getString(R.string.app_name))
                        .setPositiveButton("ok", new RecreateDialogClickListener(this));

                builder.create().show();
            } else if (message.equals("NormalInternet")) {
                new Handler().postDelayed(new SplashRetryTask(this), 2500);
            }
        }
        return hasNetwork;
    }

    /**
     * The old file is deleted on each launch if present, and the current database is copied only
     * when missing, so an existing copy is not refreshed here.
     */
    private void prepareDatabase() {

//      The Android's default system path of your application database.
        dbPath = getFilesDir().getParent() + "/databases/";
        oldDbName = "eng_dic1";
        //  The Database File Name
        dbName = "eng_dic";

        try {
            File oldFileName = new File(dbPath, oldDbName);
            if (oldFileName.exists()) {
                oldFileName.delete();
            }
            File fullFileName = new File(dbPath, dbName);
            if (!fullFileName.exists()) {
                copyAssetDatabase(dbName);
            }
        } catch (Exception e) {
            // a part copy is no database: the next start copies it again
            new File(dbPath, dbName).delete();
            e.printStackTrace();
        }
    }

    private void fetchRemoteConfig() {
        // Reads the child named by the firebase_database_name resource once; the listener gets
        // this activity and carries on from the result.
        FirebaseDatabase.getInstance().getReference().child(getResources().getString(R.string.firebase_database_name)).addListenerForSingleValueEvent(new RemoteConfigListener(this));
    }

    /**
     * Posts this app's package name to the configured URL, with the result handled by the
     * callback. If building or enqueuing throws, the ad dialog is dismissed.
     */
    public void registerDevice() {
        try {
            ApiServiceFactory.createService("" + AppPreferences.getUrl())
                    .postPackage("" + AppPreferences.getGetKeyboard(), getPackageName())
                    .enqueue(new BackImageCallback(this));

        } catch (Exception e) {
            AdHelper.dismissAdDialog();
            e.printStackTrace();
        }
    }

    public boolean isKeyboardDefault() {
        // Appending the setting to an empty string turns null into the word null, so contains
        // returns false instead of throwing when no default input method is set.
        return ("" + Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)).contains(getPackageName());
    }

}
