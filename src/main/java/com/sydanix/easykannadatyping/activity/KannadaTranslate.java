/*
 * Runs a screen that translates text between two languages. Input comes from typing, speech
 * recognition, a camera or gallery image passed through a cropper and on-device text recognition,
 * or a live capture screen. The language pair lives in fromLanguage and toLanguage. onCreate
 * resolves it from saved state, resource defaults, preferences and intent extras, and
 * saveLanguagePrefs persists it. TranslateTask fetches a JSON response over HTTP, joins its
 * segments, records history and hands the text to TranslateResultUpdater, while OcrTask hands
 * recognized image text to ImageTextUpdater. Most UI events go to listener classes that receive
 * this activity and call its public fields and methods, and the lifecycle methods rebuild
 * text-to-speech engines on resume and release them on pause.
 */
package com.sydanix.easykannadatyping.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import com.google.android.gms.vision.text.TextBlock;
import app.data.HistoryDbHelper;
import app.ui.listeners.ClearTextListener;
import app.ui.listeners.CopyTextClickListener;
import app.ui.listeners.FirstLanguageTtsInitListener;
import app.ui.listeners.GpsRetryListener;
import app.ui.listeners.ImageSourceDialogListener;
import app.ui.listeners.ImageTextUpdater;
import app.ui.listeners.KannadaTranslateBackListener;
import app.ui.listeners.NoOpDialogListener;
import app.ui.listeners.ResultTextWatcher;
import app.ui.listeners.SecondLanguageTtsInitListener;
import app.ui.listeners.TranslateShareClickListener;
import app.ui.listeners.SpeakInputClickListener;
import app.ui.listeners.SpeakResultClickListener;
import app.ui.listeners.TranslateCameraClickListener;
import app.ui.listeners.TranslateAdListener;
import app.ui.listeners.SecondLanguageLabelClickListener;
import app.ui.listeners.TranslateClickListener;
import app.ui.listeners.FirstLanguageLabelClickListener;
import app.ui.listeners.TranslateKeyListener;
import app.ui.listeners.SelectImageListener;
import app.ui.listeners.TranslateSwapClickListener;
import app.ui.listeners.TranslateResultUpdater;
import app.ui.listeners.TranslateTextWatcher;
import app.ui.listeners.VoiceInputClickListener;
import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import com.theartofdev.edmodo.cropper.CropImage;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.sydanix.easykannadatyping.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Public fields are read and written by the listener classes constructed with this activity, so
 * renaming or retyping them affects those listeners too.
 */
public class KannadaTranslate extends AppCompatActivity {

    /**
     * {1} and {2} are replaced with the source and target codes, and the URL-encoded text is
     * appended after the trailing "q=". onCreate overwrites this static value with a string
     * resource, so once the screen has been created, requests use the resource value.
     */
    public static String translateUrlTemplate = "https://translate.google.com/translate_a/single?client=gtx&sl={1}&tl={2}&dt=t&ie=UTF-8&oe=UTF-8&q=";
    /**
     * Source language code, used for translation and for the voice input locale. It starts empty
     * so that onCreate falls back to the default pair when nothing else supplies one.
     */
    public String fromLanguage;
    /**
     * Target language code. swapLanguages exchanges it with fromLanguage, and it is stored in
     * preferences under "TO_LANGUAGE".
     */
    public String toLanguage;
    public EditText resultEditText;
    public EditText inputEditText;
    public ImageView cameraButton;
    /**
     * Output URI for the capture started with request 1888: a FileProvider content URI from
     * buildCameraIntent on API 24+, or a file URI on older platforms. onActivityResult sends it to
     * the cropper.
     */
    public Uri imageOutputUri;
    /**
     * MediaStore URI created by captureNewImage for request 1001. onActivityResult reads it back
     * to start cropping.
     */
    public Uri cameraImageUri;
    public CardView cardView;
    public ImageView voiceButton;
    public ImageView speakInputButton;
    public ImageView speakResultButton;
    public ImageView eraserButton;
    public ImageView copyButton;
    public ImageView shareButton;
    public ImageView translateButton;
    public ImageView rotateButton;
    public ScrollView scrollView;
    public ImageView favoriteOpenButton;
    /**
     * Both engines are created in initTextToSpeech and shut down in onPause and onDestroy. Between
     * onPause and the next onResume these references point at engines that have already been shut
     * down.
     */
    public TextToSpeech firstLanguageTts;
    public TextToSpeech secondLanguageTts;
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView firstLanguageLabel;
    public TextView secondLanguageLabel;
    public ClipboardManager clipboardManager;
    /**
     * Codes loaded from a resource array; updateLanguageIndex looks fromLanguage up in this list.
     */
    public String[] ocrLanguageCodes;
    public HistoryDbHelper historyDatabase;
    /**
     * Default language ids from resources. Comparing fromLanguage with firstLanguageId decides
     * which label text appears on which side.
     */
    public String firstLanguageId = "";
    public String secondLanguageId = "";
    /**
     * Public static title, set to the translate string in onResume and reset to null in onStop and
     * onDestroy.
     */
    public static String currentTitle;
    /**
     * Set to "voice" when a speech recognition result arrives in onActivityResult.
     */
    public String inputSource;
    public String[] cameraPermissions;
    public String[] storagePermissions;
    public SharedPreferences prefs;
    public KeyboardPrefs adConfig;
    /**
     * Holds the value of adConfig.getRemoveAds(); the ad branch in onCreate runs only when it is
     * false.
     */
    public Boolean adsEnabled;
    public InterstitialAd interstitialAd;
    /**
     * Set when the live capture screen (request 9003) returns text. The following onResume then
     * skips restoring saved texts, so the captured text stays in the input field, and clears the
     * flag.
     */
    public boolean ignoreNextResume;

    /**
     * Starts the language pair and input source as empty strings. onCreate relies on these empty
     * codes to apply the default pair on a fresh launch.
     */
    public KannadaTranslate() {
        super();
        this.fromLanguage = "";
        this.toLanguage = "";
        this.inputSource = "";
        this.ignoreNextResume = false;
    }

    /**
     * Builds the screen in a fixed order: views, ad selection, the language pair, intent extras,
     * text-to-speech, the overlay service, text size and listeners. Later sources override earlier
     * ones for the pair: saved instance state, then resource defaults when either code is empty,
     * then non-blank preference values, then intent extras, which are also written back to
     * preferences.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hindi_translate);

        // Permission sets used by requestCameraPermissions (request 200) and
        // requestWritePermission (request 400).
        cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Translate"));

        inputSource = "";
        // The languages, stored texts, text size, service flag and active flag all live in this
        // private preference file.
        this.prefs = getSharedPreferences("preference_translator_key", MODE_PRIVATE);

        // Ads Initialization
        adConfig = new KeyboardPrefs(this);
        adsEnabled = adConfig.getRemoveAds();

        ImageView back = (ImageView) findViewById(R.id.ImageBack);
        cameraButton = (ImageView) findViewById(R.id.camera_imageview);
        cameraButton.setOnClickListener(new TranslateCameraClickListener(this));
        titleView = (TextView) findViewById(R.id.txtTitle);
        inputEditText = (EditText) findViewById(R.id.edt_input);
       cardView = (CardView) findViewById(R.id.card_view);
        resultEditText = (EditText) findViewById(R.id.edt_result);
        voiceButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_voice);
        speakInputButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_speak_input);
        eraserButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_eraser);
        copyButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_copy);
        scrollView = (ScrollView) KannadaTranslate.this.findViewById(R.id.scrollView);
        shareButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_share);
        speakResultButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_speak_result);
        translateButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_result);
        favoriteOpenButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_favorite_open);
        rotateButton = (ImageView) KannadaTranslate.this.findViewById(R.id.img_rotate);
        firstLanguageLabel = (TextView) KannadaTranslate.this.findViewById(R.id.txt_first_language);
        secondLanguageLabel = (TextView) KannadaTranslate.this.findViewById(R.id.txt_second_language);
        titleView.setText("Translate");
        // From here on, TranslateTask builds its URLs from the resource template, not from the
        // field initializer.
        translateUrlTemplate = getString(R.string.translate_url_template);
        this.firstLanguageId = this.getDefaultFirstLanguage(this);
        this.secondLanguageId = this.getDefaultSecondLanguage(this);
        this.ocrLanguageCodes = this.getResources().getStringArray(R.array.ocr_supported_language_codes);
        this.historyDatabase = new HistoryDbHelper(this);

        // Only a recreated activity has saved state; the codes come from the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            fromLanguage = savedInstanceState.getString("FROM_LANGUAGE");
            toLanguage = savedInstanceState.getString("TO_LANGUAGE");
            // The left label shows the first_language text when the source is the first language;
            // otherwise the two texts trade places. Example: with firstLanguageId "a" and
            // fromLanguage "a", left shows first and right shows second; with fromLanguage set to
            // the other id, left shows second.
            if (fromLanguage.equals(this.firstLanguageId)) {
                this.firstLanguageLabel.setText(this.getResources().getString(R.string.first_language));
                this.secondLanguageLabel.setText(this.getResources().getString(R.string.second_language));
            } else {
                this.firstLanguageLabel.setText(this.getResources().getString(R.string.second_language));
                this.secondLanguageLabel.setText(this.getResources().getString(R.string.first_language));
            }

            // Show copy & share, hide voice output after the activity is recreated
            if (savedInstanceState.getInt("IMG_COPY") == View.GONE) {
                copyButton.setVisibility(View.VISIBLE);
            } else {
                copyButton.setVisibility(View.VISIBLE);
            }
            if (savedInstanceState.getInt("IMG_SHARE") == View.GONE) {
                shareButton.setVisibility(View.VISIBLE);
            } else {
                shareButton.setVisibility(View.VISIBLE);
            }
            if (savedInstanceState.getInt("IMG_SPEAK_RESULT") == View.GONE) {
                speakResultButton.setVisibility(View.GONE);
            } else {
                speakResultButton.setVisibility(View.GONE);
            }
        }

        // The static AdHelper.adsEnabled flag flips on each creation while ads are on. When it is
        // true, it is cleared and an interstitial loads if getFbAdsShow() is "true". When it is
        // false, it is set and showUnknownAd runs if getShowAd() is "show". With both settings on,
        // consecutive openings therefore alternate between the two ad paths.
        if (!adsEnabled) {
            if (AdHelper.adsEnabled) {
                AdHelper.adsEnabled = false;
                if (AppPreferences.getFbAdsShow().equals("true")) {
                    loadInterstitialAd();
                }

            } else {
                if (AppPreferences.getShowAd().equals("show")) {
                    AdHelper.adsEnabled = true;
                    AdHelper.showUnknownAd(KannadaTranslate.this);
                }
            }
        }

        // Fall back to the default FROM/TO languages
        if ("".equals(fromLanguage) || "".equals(toLanguage)) {
            fromLanguage = this.getDefaultFirstLanguage(this);
            toLanguage = this.getDefaultSecondLanguage(this);
        }

        // Restore the languages saved in preferences
        if (null != prefs.getString("FROM_LANGUAGE", null) && !"".equals(prefs.getString("FROM_LANGUAGE", "").trim())) {
            fromLanguage = prefs.getString("FROM_LANGUAGE", fromLanguage);
        }
        if (null != prefs.getString("TO_LANGUAGE", null) && !"".equals(prefs.getString("TO_LANGUAGE", "").trim())) {
            toLanguage = prefs.getString("TO_LANGUAGE", toLanguage);
        }
        // Labels are refreshed because the preference values above may have changed fromLanguage.
        if (fromLanguage != null && fromLanguage.equals(this.firstLanguageId)) {
            this.firstLanguageLabel.setText(this.getResources().getString(R.string.first_language));
            this.secondLanguageLabel.setText(this.getResources().getString(R.string.second_language));
        } else {
            this.firstLanguageLabel.setText(this.getResources().getString(R.string.second_language));
            this.secondLanguageLabel.setText(this.getResources().getString(R.string.first_language));
        }
        // Take languages and texts passed in the intent extras
        Bundle bundle = getIntent().getExtras();
        // Extras take priority over everything above and are written to preferences at once, so
        // they survive the next launch.
        if (null != bundle) {
            SharedPreferences.Editor editor = prefs.edit();
            if (null != bundle.getString("FROM_LANGUAGE")) {
                fromLanguage = bundle.getString("FROM_LANGUAGE");
                editor.putString("FROM_LANGUAGE", fromLanguage);
                editor.apply();
            }
            if (null != bundle.getString("TO_LANGUAGE")) {
                toLanguage = bundle.getString("TO_LANGUAGE");
                editor.putString("TO_LANGUAGE", toLanguage);
                editor.apply();
            }
            if (fromLanguage != null && fromLanguage.equals(this.firstLanguageId)) {
                this.firstLanguageLabel.setText(this.getResources().getString(R.string.first_language));
                this.secondLanguageLabel.setText(this.getResources().getString(R.string.second_language));
            } else {
                this.firstLanguageLabel.setText(this.getResources().getString(R.string.second_language));
                this.secondLanguageLabel.setText(this.getResources().getString(R.string.first_language));
            }
            // Texts from extras are not put into the fields here. Each is stored under its
            // preference key and its field is cleared, and onResume, which always runs after
            // onCreate, appends the stored text into the field.
            if (null != bundle.getString("INPUT_TEXT")) {
                inputEditText.setText("");
                eraserButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);
                speakInputButton.setVisibility(View.GONE);
                editor.putString("preference_original_text_key", bundle.getString("INPUT_TEXT"));
                editor.apply();
            }
            if (null != bundle.getString("TRANSLATE_TEXT")) {
                resultEditText.setText("");
                copyButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                speakResultButton.setVisibility(View.GONE);
                editor.putString("preference_translate_text_key", bundle.getString("TRANSLATE_TEXT"));
                editor.apply();
            }
        }
        // Creates the engines here; on the normal onResume path they are shut down and replaced by
        // new ones.
        this.initTextToSpeech();
        this.updateLanguageIndex();
        // Check if translation service is on air
        if (prefs.getBoolean("preference_service_on_air_key", false)) {
            this.saveLanguagePrefs();
            this.startTranslatorService();
        } else {
            this.stopTranslatorService();
        }

       progressBar = (ProgressBar) findViewById(R.id.pb_translating);


        //input text size from shared preferences
        float inputTextSize = prefs.getInt(
                "preference_textsize_key",
                (int) (this.getResources().getDimension(R.dimen.first_language_textsize) / this.getResources().getDisplayMetrics().scaledDensity));
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, inputTextSize);
        resultEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, inputTextSize);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        firstLanguageLabel.setOnClickListener(new FirstLanguageLabelClickListener(this));
        this.secondLanguageLabel.setOnClickListener(new SecondLanguageLabelClickListener(this));
        rotateButton.setOnClickListener(new TranslateSwapClickListener(this));

        back.setOnClickListener(new KannadaTranslateBackListener(this));
        inputEditText.addTextChangedListener(new TranslateTextWatcher(this));
        resultEditText.addTextChangedListener(new ResultTextWatcher(this));
        eraserButton.setOnClickListener(new ClearTextListener(this));
        clipboardManager = (ClipboardManager) getSystemService(
                "clipboard"
        );
        translateButton.setOnClickListener(new TranslateClickListener(this));
        voiceButton.setOnClickListener(new VoiceInputClickListener(this));
        speakInputButton.setOnClickListener(new SpeakInputClickListener(this));
        speakResultButton.setOnClickListener(new SpeakResultClickListener(this));
        copyButton.setOnClickListener(new CopyTextClickListener(this));
        shareButton.setOnClickListener(new TranslateShareClickListener(this));
        inputEditText.setOnKeyListener(new TranslateKeyListener(this));

        //keep the current language settings
        saveLanguagePrefs();
        // If the result field already holds text, copy and share are shown and the speak-result
        // button is hidden.
        showResultButtons();
    }


    /**
     * Binds both engines to the application context, each with an init listener that receives this
     * activity. The method only replaces the references, so callers release the old engines first,
     * as onResume does.
     */
    private void initTextToSpeech() {
        firstLanguageTts = new TextToSpeech(getApplicationContext(), new FirstLanguageTtsInitListener(this));
        secondLanguageTts = new TextToSpeech(getApplicationContext(), new SecondLanguageTtsInitListener(this));
    }

    /**
     * Reads the default id from string resources through the given context.
     */
    private String getDefaultFirstLanguage(Context context) {
        return context.getResources().getString(R.string.first_language_id);
    }

    private String getDefaultSecondLanguage(Context context) {
        return context.getResources().getString(R.string.second_language_id);
    }

    /**
     * Exchanges the two codes, spins the swap button one full turn about its centre over 700 ms at
     * constant speed, relabels and animates both labels, and persists the new pair.
     */
    public void swapLanguages() {
        final String tempString = fromLanguage;
        fromLanguage = toLanguage;
        toLanguage = tempString;

        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(700);
        rotateButton.startAnimation(rotateAnimation);
        // Update language labels
        if (this.firstLanguageId.equals(fromLanguage)) {
            this.firstLanguageLabel.setText(this.getResources().getString(R.string.first_language));
            this.secondLanguageLabel.setText(this.getResources().getString(R.string.second_language));
        } else {
            this.firstLanguageLabel.setText(this.getResources().getString(R.string.second_language));
            this.secondLanguageLabel.setText(this.getResources().getString(R.string.first_language));
        }
        Animation firstLanguageSlideAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left);
        Animation firstLanguageSlideAnim2 = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_left);
        Animation secondLanguageSlideAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_right);
        Animation secondLanguageSlideAnim2 = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_right);
        this.firstLanguageLabel.startAnimation(firstLanguageSlideAnim);
        this.firstLanguageLabel.startAnimation(firstLanguageSlideAnim2);
        this.secondLanguageLabel.startAnimation(secondLanguageSlideAnim);
        this.secondLanguageLabel.startAnimation(secondLanguageSlideAnim2);
        updateLanguageIndex();
        // Saving last lets the next onCreate restore the swapped pair from preferences.
        this.saveLanguagePrefs();
    }

    private void updateLanguageIndex() {
        int index = Arrays.asList(ocrLanguageCodes).indexOf(fromLanguage);
    }

    /**
     * Stores the pair and the visibility of the copy, share and speak-result buttons under the
     * keys onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FROM_LANGUAGE", this.fromLanguage);
        outState.putString("TO_LANGUAGE", this.toLanguage);
        outState.putInt("IMG_COPY", copyButton.getVisibility());
        outState.putInt("IMG_SHARE", shareButton.getVisibility());
        outState.putInt("IMG_SPEAK_RESULT", speakResultButton.getVisibility());
    }

    /**
     * Writes the pair under the same keys onCreate reads. apply commits in the background without
     * blocking the UI thread.
     */
    private void saveLanguagePrefs() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("FROM_LANGUAGE", fromLanguage);
        editor.putString("TO_LANGUAGE", toLanguage);
        editor.apply();
    }

    /**
     * Marks the screen active in preferences; onStop writes false under the same key.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("preference_active", true);
        editor.apply();
    }

    /**
     * Walks the running services and returns true on the first whose class name matches the
     * watcher service. Passing Integer.MAX_VALUE asks for the full list instead of a capped count.
     */
    public boolean isTranslatorServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(
                "activity"
        );
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE
        )) {
            if (CBTranslatorWatcherService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the static title and releases both speech engines before the base class tears the
     * activity down.
     */
    @Override
    public void onDestroy() {
        KannadaTranslate.currentTitle = "";
        KannadaTranslate.currentTitle = null;
        if (firstLanguageTts != null) {
            firstLanguageTts.stop();
            firstLanguageTts.shutdown();
        }
        if (secondLanguageTts != null) {
            secondLanguageTts.stop();
            secondLanguageTts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Cancels a posted notification by id through the notification system service.
     */
    private void cancelNotification(Context ctx, int notifyId) {
        String ns = "notification";
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(notifyId);
    }

    /**
     * Does nothing if the service is already running. On API 23+ without overlay permission, it
     * opens the overlay settings for this package with request 2048, and that result handler
     * starts the service once permission is granted. Otherwise it starts the service, using
     * startForegroundService on API 26+.
     */
    private void startTranslatorService() {
        if (!this.isTranslatorServiceRunning()) {
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.getPackageName())), 2048);
            } else {
                Intent serviceIntent = new Intent(this, CBTranslatorWatcherService.class);
                if (Build.VERSION.SDK_INT < 26)
                    startService(serviceIntent);
                else
                    startForegroundService(serviceIntent);
            }
        }
    }

    /**
     * Stops the watcher service; below API 26 it also cancels the service's notification by id.
     */
    private void stopTranslatorService() {
        Intent serviceIntent = new Intent(this, CBTranslatorWatcherService.class);
        this.stopService(serviceIntent);
        if(Build.VERSION.SDK_INT < 26) {
            cancelNotification(this, CBTranslatorWatcherService.notificationId);
            cancelNotification(this, CBTranslatorWatcherService.notificationId);
        }
    }

    /**
     * Shows AdHelper's dialog, then builds the interstitial with a placement id from
     * AppPreferences, attaches TranslateAdListener and starts loading. Any exception is printed,
     * and the ad may then stay unloaded.
     */
    public void loadInterstitialAd() {

        AdHelper.showAdDialog(this);
        try {
            interstitialAd = new InterstitialAd(this, AppPreferences.getFbInterstitial());
            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(new TranslateAdListener(this));


            // Load a new interstitial ad
            interstitialAd.loadAd();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        } catch (Exception mException) {
            mException.printStackTrace();
        }
    }

    /**
     * Reports silent for both the silent and the vibrate ringer modes; normal mode returns false.
     */
    public boolean isSilentMode() {
        AudioManager audio = (AudioManager) getSystemService(
                "audio"
        );

        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
            case AudioManager.RINGER_MODE_VIBRATE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Recognizes text in a cropped image off the UI thread. execute takes the image URI as a
     * string, and the recognized text goes to ImageTextUpdater. As an inner class it holds a
     * reference to the enclosing activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class OcrTask extends AsyncTask<String, String, String> {
        public final KannadaTranslate translate = KannadaTranslate.this;
        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... t) {
            String result = "";
            try {
                // A new recognizer is built on each run from the application context.
                com.google.android.gms.vision.text.TextRecognizer detector = new com.google.android.gms.vision.text.TextRecognizer.Builder(getApplicationContext()).build();

                // The string argument is parsed back to a URI, and the full-size bitmap is loaded
                // through the content resolver.
                Uri imageUri = Uri.parse(t[0]);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                com.google.android.gms.vision.Frame frame = new com.google.android.gms.vision.Frame.Builder().setBitmap(bitmap).build();
                SparseArray<TextBlock> textBlockSparseArray = detector.detect(frame);

                StringBuilder builder = new StringBuilder();
                // Blocks are appended in SparseArray key order, each followed by a newline.
                // Example: blocks "AB" and "CD" give "AB\nCD\n".
                for (int index = 0; index < textBlockSparseArray.size(); index++) {
                    builder.append(textBlockSparseArray.get(textBlockSparseArray.keyAt(index)).getValue());
                    builder.append("\n");
                }
                // If nothing was recognized, result stays "". Any exception also leaves result as
                // "", so the updater always receives a non-null string.
                if (builder.length() != 0) {
                    result = builder.toString();
                    Log.e("KannadaTranslate", "" + result);
                } else {
                    Toast.makeText(KannadaTranslate.this, "Unable to read text", Toast.LENGTH_LONG).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPreExecute() {
            // Shows a spinner that the user cannot cancel, and only while the activity is not
            // finishing.
            this.progressDialog = new ProgressDialog(KannadaTranslate.this);
            this.progressDialog.setMessage("Please wait...");
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setMax(100);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setCancelable(false);

            if (!KannadaTranslate.this.isFinishing()) {
                this.progressDialog.show();
            }
        }

        @Override
        public void onPostExecute(final String text) {
            // The dialog is dismissed and the reference cleared before the text is handed to the
            // updater.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
            runOnUiThread(new ImageTextUpdater(this,text));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTask<String, String, Void> {
        public final KannadaTranslate translate = KannadaTranslate.this;
        public InputStream responseStream = null;
        public String responseText = "";
        public String sourceCode;
        public String targetCode;
        public String inputText;


        @Override
        public Void doInBackground(String... t) {
            // The arguments are kept on the task so that onPostExecute can record them in history.
            this.inputText = t[0];
            this.sourceCode = t[1];
            this.targetCode = t[2];
            HttpURLConnection connection = null;
            try {
                // Example: with source "xx", target "yy" and text "good day", the placeholders
                // become sl=xx and tl=yy, and "good+day" is appended after "q=".
                String urlstring = KannadaTranslate.translateUrlTemplate.replace("{1}", t[1]).replace("{2}", t[2]) + URLEncoder.encode(t[0], "UTF-8");
                URL url = new URL(urlstring);
                connection = (HttpURLConnection) url.openConnection();
                // Sends a fixed desktop-browser User-Agent string with a plain GET request.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                responseStream = connection.getInputStream();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Reading is a separate step. If the connection failed, responseStream is null, the
            // reader constructor throws, the exception is printed and responseText stays "".
            // onPostExecute's JSON parse then fails into the translate_failed toast. The finally
            // block disconnects whenever a connection object was created.
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, StandardCharsets.UTF_8), 8);
                StringBuilder responseStringBuilder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (null == line) {
                        break;
                    }
                    // readLine strips line terminators, so each line gets its newline back before
                    // being appended.
                    responseStringBuilder.append(line + "\n");
                }
                responseStream.close();
                responseText = responseStringBuilder.toString();
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            // Shows the progress bar and disables the translate and swap buttons until
            // onPostExecute turns them back on.
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            translateButton.setEnabled(false);
            rotateButton.setEnabled(false);
        }

        @Override
        public void onPostExecute(Void result) {
            //hide progress bar
            progressBar.setVisibility(View.GONE);
            // The buttons are re-enabled before parsing, so they come back even when parsing
            // throws.
            translateButton.setEnabled(true);
            rotateButton.setEnabled(true);

            try {
                // The first element of the top-level array holds one array per segment, and
                // element 0 of each segment is its translated piece. The loop stops at the first
                // element equal to "". Example: [[["Hi ","x"],["there","y"]],...] yields "Hi
                // there".
                JSONArray array = new JSONArray(this.responseText).getJSONArray(0);

                StringBuilder resultBuilder = new StringBuilder();
                for (int i = 0; i < array.length(); ++i) {
                    if ("".equals(array.get(i))) {
                        break;
                    }
                    resultBuilder.append(array.getJSONArray(i).getString(0));
                }
                String string = resultBuilder.toString();
                // Copy and share are shown, and speak-result hidden, only when the joined text is
                // non-empty.
                if (!"".equals(string)) {
                    copyButton.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.VISIBLE);
                    (toLanguage.equals(firstLanguageId) ? speakResultButton : speakResultButton).setVisibility(View.GONE);
                }
                // A history row is written whenever the JSON parses, even if the joined text is
                // empty. It stores the input, the result, both codes, the current time in
                // milliseconds and the constant 1.
                historyDatabase.insertHistory(this.inputText, resultBuilder.toString(), sourceCode, targetCode, System.currentTimeMillis(), 1);

                runOnUiThread(new TranslateResultUpdater(this, resultBuilder));
            } catch (JSONException exception) {
                exception.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.translate_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns a file with the fixed name "temp_.jpg" in the external cache directory, reused on
     * each call. It returns null when createNewFile reports false or the path is a directory. If
     * createNewFile throws, the exception is printed and the File object is still returned.
     */
    public File createTempImageFile() {
        File cacheImage = new File(this.getExternalCacheDir(), "temp_.jpg");
        if (!cacheImage.exists()) {
            try {
                if (!cacheImage.createNewFile()) {
                    return null;
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        } else if (cacheImage.isDirectory()) {
            return null;
        }
        return cacheImage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes the title while the screen is in the foreground; onStop and onDestroy reset it
        // to null.
        KannadaTranslate.currentTitle = this.getResources().getString(R.string.Translate);
        // Get default text size
        int DEFAULT_TEXT_SIZE = (int) (this.getResources().getDimension(R.dimen.first_language_textsize) / this.getResources().getDisplayMetrics().scaledDensity);

        // Get text size from shared preferences
        SharedPreferences prefs = this.getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        int textSize = prefs.getInt("preference_textsize_key", DEFAULT_TEXT_SIZE);
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        resultEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        //extract source data from shared preferences
        String sourceData = prefs.getString("preference_original_text_key", "");
        String translatedData = prefs.getString("preference_translate_text_key", "");
        // After a live capture result, only the speech engines are rebuilt, since onPause released
        // them. The fields are left as set in onActivityResult, and the flag is cleared so later
        // resumes restore the stored texts again.
        if (this.ignoreNextResume) {
            this.ignoreNextResume = false;
            this.initTextToSpeech();
        } else {
            // Only non-empty stored texts replace the field contents. An empty stored value leaves
            // whatever the field already holds.
            if (!"".equals(sourceData)) {
                inputEditText.setText("");
                if (!this.inputSource.equals("")) {
                    inputEditText.append(sourceData);
                } else {
                    inputEditText.append(sourceData);
                }
            }
            if (!"".equals(translatedData)) {
                resultEditText.setText("");
                resultEditText.append(translatedData);
                showResultButtons();
            }
            // Marks the screen active again, the same flag onStart sets.
            SharedPreferences.Editor tempAppPrefsEditor = prefs.edit();
            tempAppPrefsEditor.putBoolean("preference_active", true);
            tempAppPrefsEditor.apply();
            // The old engines are stopped and shut down before initTextToSpeech replaces the
            // references, so none is left running untracked.
            if (firstLanguageTts != null) {
                firstLanguageTts.stop();
                firstLanguageTts.shutdown();
            }
            if (secondLanguageTts != null) {
                secondLanguageTts.stop();
                secondLanguageTts.shutdown();
            }

            this.initTextToSpeech();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the static title and marks the screen inactive so preferences show it is not in
        // the foreground.
        KannadaTranslate.currentTitle = "";
        KannadaTranslate.currentTitle = null;
        SharedPreferences.Editor tempAppPrefsEditor = prefs.edit();
        tempAppPrefsEditor.putBoolean("preference_active", false);
        tempAppPrefsEditor.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("KannadaTranslate", "requestCode = " + requestCode);
        Log.e("KannadaTranslate", "resultCode " + resultCode);
        // A successful crop with a result runs OcrTask on the cropped URI's string form. A crop
        // error shows a toast centred vertically at the right edge.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (result != null) {
                    Uri resultUri = result.getUri();
                    OcrTask m = new OcrTask();
                    m.execute(resultUri + "");
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast toast = Toast.makeText(getApplicationContext(), "Unable to read text", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
                toast.show();
            }
        } else if(requestCode == 9003) {
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    String text = data.getStringExtra("String");
                    inputEditText.setText(text + "");
                    translateButton.performClick();

                    this.ignoreNextResume = true;
                }
            } else {
                this.ignoreNextResume = false;
            }
        }else if (requestCode == 1001 || requestCode == 1888) {
            if (resultCode == RESULT_OK) {
                CropImage.activity(requestCode == 1001 ? cameraImageUri : imageOutputUri).setGuidelines(CropImageView.Guidelines.ON).start(KannadaTranslate.this);
            }

        } else if (requestCode == 1000 || requestCode == 1889) {
            try {
                Uri imageUri = data.getData();
                CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).start(KannadaTranslate.this);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == 2048) {
            // Checks the overlay permission again after the settings screen returns. If it is
            // granted, the service starts and the on-air flag is stored so the next onCreate
            // starts it again.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
                Toast.makeText(KannadaTranslate.this, "Draw over other app permission not available. You can not use this translation service outside our application!!!!", Toast.LENGTH_SHORT).show();
            } else {
                this.startTranslatorService();
                SharedPreferences.Editor tempAppPrefsEditor = prefs.edit();
                tempAppPrefsEditor.putBoolean(
                        "preference_service_on_air_key",
                        true
                );
                tempAppPrefsEditor.apply();
            }
        } else if (data != null) {
            // The first recognition candidate replaces the input text.
            inputSource = "voice";

            ArrayList<String> text = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            inputEditText.setText("");
            inputEditText.append(text.get(0));

        }
    }

    @Override
    public void onPause() {
        if (firstLanguageTts != null) {
            firstLanguageTts.stop();
            firstLanguageTts.shutdown();
        }
        if (secondLanguageTts != null) {
            secondLanguageTts.stop();
            secondLanguageTts.shutdown();
        }
        super.onPause();

    }


    /**
     * Returns true only when both read and write external storage permissions are granted.
     */
    public boolean hasStoragePermission() {
        int readPermissionsResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionsResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return readPermissionsResult == PackageManager.PERMISSION_GRANTED && writePermissionsResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Offers three items in the order Camera, Gallery, Real-time Detection; SelectImageListener
     * handles the selection.
     */
    public void showImageSourceDialog() {
        final String[] IMAGE_SOURCES = new String[]{
                " Camera", " Gallery", " Real-time Detection"};
        AlertDialog.Builder builder_lang = new AlertDialog.Builder(KannadaTranslate.this);
        builder_lang.setTitle("Select Image");
        builder_lang.setItems(IMAGE_SOURCES, new SelectImageListener(KannadaTranslate.this));
        AlertDialog builder = builder_lang.create();
        builder.show();
    }


    /**
     * On API 24+ it creates a file in the private cache and shares it through FileProvider. Older
     * platforms get a file URI for the external cache temp file. Both paths use request 1888, and
     * nothing starts when no file could be created.
     */
    public void launchCamera() {
        if (Build.VERSION.SDK_INT >= 24) {
            File imageFile = KannadaTranslate.this.createImageFile(KannadaTranslate.this);
            if (imageFile != null) {
                try {
                    KannadaTranslate.this.startActivityForResult(KannadaTranslate.this.buildCameraIntent(KannadaTranslate.this, imageFile), 1888);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(KannadaTranslate.this, getString(R.string.device_not_support_activity), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            try {
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                File imageFile = KannadaTranslate.this.createTempImageFile();
                if (imageFile != null) {
                    ContentValues value = new ContentValues();
                    value.put("title", "Cache OCR snapshot");
                    value.put("description","Language translator OCR recognizer");
                    KannadaTranslate.this.imageOutputUri = KannadaTranslate.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
                    KannadaTranslate.this.imageOutputUri = Uri.fromFile(imageFile);
                    cameraIntent.putExtra("output", KannadaTranslate.this.imageOutputUri);
                    KannadaTranslate.this.startActivityForResult(cameraIntent, 1888);
                }
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Opens the image picker on external media with request 1889; a missing handler is only
     * printed.
     */
    public void launchGallery() {
        try {
            KannadaTranslate.this.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1889);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests free-form recognition with a locale of the form language_COUNTRY. The country code
     * depends on whether fromLanguage is the first language: for example, id "xx" with country
     * code "YY" gives "xx_YY". The result returns under request 100.
     */
    public void startVoiceInput() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        String languageCodeString = (KannadaTranslate.this.fromLanguage.equals(KannadaTranslate.this.firstLanguageId) ? KannadaTranslate.this.fromLanguage + "_" + KannadaTranslate.this.getResources().getString(R.string.first_country_code) : KannadaTranslate.this.fromLanguage + "_" + KannadaTranslate.this.getResources().getString(R.string.second_country_code));
        intent.putExtra("android.speech.extra.LANGUAGE", languageCodeString);
        intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak_now));
        try {
            KannadaTranslate.this.startActivityForResult(intent, 100);

        } catch (ActivityNotFoundException exception) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_not_support_tts), Toast.LENGTH_SHORT).show();
            try {
                Intent voiceSearchIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://market.android.com/details?id=com.google.android.voicesearch"));
                startActivity(voiceSearchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void launchImagePicker() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, 1000);
    }

    /**
     * Opens the live capture activity with autofocus on and flash off; its text comes back under
     * request 9003.
     */
    public void launchOcrCapture() {
        Intent intent = new Intent(getApplicationContext(), OcrCaptureActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", false);
        KannadaTranslate.this.startActivityForResult(intent, 9003);

    }

    /**
     * Inserts a MediaStore row first so the camera app writes into it. The row's URI is kept in
     * cameraImageUri for request 1001.
     */
    public void captureNewImage() throws IOException {
        ContentValues value = new ContentValues();
        value.put("title", "NewPic");
        value.put("description","Image To text");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        intent.putExtra("output", cameraImageUri);
        startActivityForResult(intent, 1001);
    }

    /**
     * Only the first grant result is checked. Code 8 launches the camera and 9 the gallery; other
     * codes such as 200 and 400, and any denial, do nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 8:
                    KannadaTranslate.this.launchCamera();
                    break;
                case 9:
                    KannadaTranslate.this.launchGallery();
                    break;
            }
        }
    }

    /**
     * Asks for write storage with request 400; Activity.requestPermissions exists only from API
     * 23.
     */
    @RequiresApi(api = 23)
    public void requestWritePermission() {
        requestPermissions(storagePermissions, 400);
    }

    /**
     * Checks write external storage alone.
     */
    public boolean hasWriteStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for camera and write storage with request 200; Activity.requestPermissions exists only
     * from API 23.
     */
    @RequiresApi(api = 23)
    public void requestCameraPermissions() {
        requestPermissions(cameraPermissions, 200);
    }

    /**
     * Returns true only when both camera and write storage permissions are granted.
     */
    public boolean hasCameraPermissions() {
        int cameraResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storageResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraResult == PackageManager.PERMISSION_GRANTED && storageResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a two-item dialog titled with the app name and launcher icon, and gives
     * ImageSourceDialogListener the same options array.
     */
    public void showCameraGalleryDialog() {
        CharSequence[] options = new CharSequence[]{
                getResources().getString(R.string.from_camera),
                getResources().getString(R.string.from_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name)).setIcon(R.mipmap.ic_launcher);
        builder.setItems(options, new ImageSourceDialogListener(this, options));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Inflates the message layout with the application context and sets its text; used as the
     * custom body of the services dialog.
     */
    private View createGpsMessageView(String msg) {

        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
        View view = inflater.inflate(R.layout.gps_dialog_message, null);
        TextView txtMessageView = (TextView) view.findViewById(R.id.txt_gps_message);
        txtMessageView.setText(msg);

        return view;
    }

    /**
     * Maps five availability codes to message strings. Any other code, including success, returns
     * without a dialog, and resources is assigned only in the matched cases, so getString never
     * runs on null. The positive button gets GpsRetryListener with the error code; the negative
     * button gets NoOpDialogListener.
     */
    public void showGooglePlayServiceError() {
        Resources resources = null;
        int messageId = 0;
        int errorCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // Error codes reported by Google Play services availability check
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                resources = getResources();
                messageId = R.string.google_service_missing;
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                resources = getResources();
                messageId = R.string.google_service_version_update_required;
                break;
            case ConnectionResult.SERVICE_DISABLED:
                resources = getResources();
                messageId = R.string.google_service_disabled;
                break;
            case ConnectionResult.SERVICE_INVALID:
                resources = getResources();
                messageId = R.string.google_service_invalid;
                break;
            case ConnectionResult.SERVICE_UPDATING:
                resources = getResources();
                messageId = R.string.google_service_updating;
                break;
            default:
                return;
        }
        String message = resources.getString(messageId);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Google Play Service is out of date!").setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(getResources().getString(R.string.showgps_dialog_button_ok), new GpsRetryListener(this, errorCode));
        builder.setNegativeButton(getResources().getString(R.string.showgps_dialog_button_cancel), new NoOpDialogListener(this));
        builder.setView(createGpsMessageView(message));
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Runs only when the result field is non-empty, showing copy and share and hiding
     * speak-result. An empty result leaves the current visibility unchanged.
     */
    private void showResultButtons() {
        if (!"".equals(resultEditText.getText().toString())) {
            copyButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            speakResultButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when there is an active network that is connected or connecting, and false when
     * there is no active network.
     */
    public boolean isNetworkAvailable(Context context){
        ConnectivityManager mgrConnMgr = ((ConnectivityManager)context.getSystemService("connectivity"));
        NetworkInfo networkInfo = mgrConnMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * On API 23+ it always requests read and write storage, with code 8 for "camera" and 9 for any
     * other name, and onRequestPermissionsResult launches the source. Below API 23 it launches
     * directly for "camera" or "gallry" as spelled; other names do nothing.
     */
    public void onImageSourceSelected(String sourceName) {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, sourceName.equals("camera") ? 8 : 9);
        } else if (sourceName.equals("camera")) {
            launchCamera();
        } else if (sourceName.equals("gallry")) {
            launchGallery();
        }
    }

    /**
     * Besides returning the capture intent, it stores the FileProvider URI in imageOutputUri,
     * which onActivityResult later crops for request 1888.
     */
    public Intent buildCameraIntent(Context context, File imageFile) {
        imageOutputUri = FileProvider.getUriForFile(context, "com.sydanix.easykannadatyping.fileprovider", imageFile);
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra("output", imageOutputUri);
        return cameraIntent;
    }

    /**
     * Uses an "images/" subdirectory of the internal cache and creates it if missing.
     * createTempFile inserts generated characters between "temp_" and ".jpg", so each call yields
     * a new file. It returns null on IOException.
     */
    public File createImageFile(Context context) {
        try {
            File directory = new File(context.getCacheDir(), "images/");
            if (!directory.exists()) {
                directory.mkdir();
            }
            File imageFile = File.createTempFile("temp_", ".jpg", directory);
            return imageFile;
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }
    }

}
