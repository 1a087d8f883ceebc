/*
 * Runs an input method that types through several keyboard layouts, keeps a composing word with
 * dictionary suggestions and transliteration, offers voice input, and shares sticker and GIF
 * images into the app being typed in. The framework calls onCreate, then onInitializeInterface to
 * build the layouts, then onCreateInputView to inflate views and attach listeners, then
 * onStartInput and onStartInputView for each field. Key presses reach onKey, which routes them to
 * handleCharacter, handleBackspace or the separator path; these share composingText, composingWord
 * and composingLength. Suggestions return from AsyncTasks into showSuggestions, and the
 * switchLanguageButton label that switchKeyboard sets is read back elsewhere as language state.
 */
package com.android.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import app.keyboard.ui.AdLoadListener;
import app.keyboard.ui.AdRefreshRunnable;
import app.keyboard.ui.BackgroundImageTarget;
import app.keyboard.ui.CandidateClickListener;
import app.keyboard.ui.CustomKeyboard;
import app.keyboard.ui.DelayedFlagRunnable;
import app.keyboard.ui.EmojiPanelToggleListener;
import app.keyboard.ui.EmojiTabListener;
import app.keyboard.ui.EmojiToggleListener;
import app.keyboard.ui.GifTabListener;
import app.keyboard.ui.KeyTagClickListener;
import app.keyboard.ui.KeyTagInputListener;
import app.keyboard.ui.KeyTagPressListener;
import app.keyboard.ui.KeyTagSelectListener;
import app.keyboard.ui.KeyTagSendListener;
import app.keyboard.ui.KeyTagTapListener;
import app.keyboard.ui.KeyboardRestoreListener;
import app.keyboard.ui.LanguageSwitchListener;
import app.keyboard.ui.ProxyClickListener;
import app.keyboard.ui.RecognizerResetListener;
import app.keyboard.ui.SettingsOpenListener;
import app.keyboard.ui.StickerImageTarget;
import app.keyboard.ui.StickerTabListener;
import app.keyboard.ui.TranscriptionErrorListener;
import app.keyboard.ui.TranscriptionResponseListener;
import app.keyboard.ui.TransliterationErrorListener;
import app.keyboard.ui.TransliterationResponseListener;
import app.keyboard.ui.TransliterationToggleListener;
import app.keyboard.ui.VoiceInputStarter;
import app.keyboard.ui.VoiceStartListener;
import app.keyboard.ui.VoiceTypingListener;
import app.ui.adapter.StickerAdapter;
import app.ui.adapter.TabAdapter;
import app.db.DictionaryDatabase;
import app.db.TransliterationDatabase;
import app.model.Category;
import app.model.SubCategory;
import app.model.SubCategoryItem;
import ads.manager.ActiveKeyboards;
import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.AppUtils;
import ads.manager.KeyboardPrefs;
import ads.manager.SharedPrefsHelper;
import ads.manager.ThemeResolver;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.sydanix.easykannadatyping.Application;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;
import com.wang.avi.AVLoadingIndicatorView;

import github.ankushsachdeva.emojicon.EmojiconsPopup;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Registered in onCreateInputView as keyboardView's action listener, so on-screen key events come
 * back to onKey, onPress and the swipe methods. It is also set on each SpeechRecognizer it
 * creates, so recognition events come back to the RecognitionListener methods below.
 */
public class SoftKeyboard extends InputMethodService
        implements ActivityCompat.OnRequestPermissionsResultCallback, KeyboardView.OnKeyboardActionListener, RecognitionListener {
    public static final String LOG_TAG = "SoftKeyboard";

    public RelativeLayout emojiKeyboardLayout;
    public ImageView speakButton;
    public RelativeLayout emojisLayout;
    public ImageView closeButton;
    public LinearLayout bannerLayout;
    public TextView adsText;
    /**
     * Recreated in every onStartInput and read from the worker threads of SuggestionTask and
     * TransliterationTask.
     */
    public DictionaryDatabase predictor;

    public KeyboardPrefs settings;
    /**
     * Reset to false by switchKeyboard and onCreateInputView, which both hide the emoji panel at
     * the same time.
     */
    public boolean panelOpen = false;
    /**
     * Path of a hidden folder under external storage: a leading dot plus the app name, ending in a
     * slash so download code can append a bare file name. appDirectoryFile wraps the same path.
     */
    public String appDirectory;
    public File appDirectoryFile;
    public String lastInput = "";
    /**
     * Static and shared by every instance. The value "sticker" makes the category and icon
     * listeners read category index 1; any other value makes them read index 0.
     */
    public static String contentType = "sticker";
    /**
     * Cleared by IconClickListener just before a GIF download starts. While it is false, further
     * GIF taps only show a wait toast instead of starting a second download into the shared
     * currentFileName.
     */
    public boolean canDownload = true;

    /**
     * Position of the subcategory tab last tapped in CategoryClickListener; IconClickListener uses
     * it to find which subcategory's icon list a tapped position belongs to.
     */
    public int selectedCategoryIndex = 0;
    /**
     * Parallel lists loaded from resource arrays in onStartInputView. In transliterate, the entry
     * at index i of originalLetters is replaced by the entry at the same index of mappedLetters,
     * so both arrays must keep the same order and length.
     */
    public ArrayList<String> originalLetters;
    public ArrayList<String> mappedLetters;

    public LinearLayout inputView = null;
    /**
     * Delay in milliseconds before the ad refresh runnable fires. onCreateInputView sets it to
     * 3600000, which is 60 × 60 × 1000, one hour.
     */
    public int adRefreshDelay = 0;
    public Context appContext;
    public ImageView emoticonButton;
    public Runnable adRefreshRunnable;
    public ImageView microphoneButton;
    /**
     * Set by startSpeech when the speak panel replaces the keyboard, and cleared by switchKeyboard
     * and onCreateInputView.
     */
    public boolean speechActive = false;
    public Handler handler = new Handler();
    public TextView questionMarkText;
    public TextView commaText;
    public TextView dotText;

    public RelativeLayout bannerFrame, gotoEmojiLayout;
    public RecyclerView categoryList;
    public RecyclerView iconList;
    public ImageView stickerButton;
    public ImageView emojiButton;
    public ImageView gifButton;
    public String currentFileName;

    public ImageView transliterationButton;
    /**
     * True after a keystroke goes through handleCharacter, and false once requestTransliteration
     * sends a word to the server.
     */
    public boolean lastWasTyped = true;
    /**
     * Output of transliterate for the current word. It is recomputed on each typed or deleted
     * character and passed as the first argument to TransliterationTask.
     */
    public String transliteratedText;
    /**
     * In updateSuggestions it chooses TransliterationTask over SuggestionTask, and in onKey it
     * lets the space key convert the typed word. It is set true only where the transliteration
     * setting is on.
     */
    public boolean transliterating = false;
    public int inputVariation = 0;
    public ArrayList<Category> categories = new ArrayList<Category>();
    public String currentCategory;
    public StickerAdapter iconAdapter;
    public TabAdapter categoryAdapter;
    public String panelState = "hide";
    public String pendingText = "";
    public TextView gotoKeyboardText;
    public HorizontalScrollView categoryScroll;
    public LinearLayout permissionLayout;

    public Intent speechIntent;
    /**
     * Meta key state kept for MetaKeyKeyListener across hardware key events. It is zeroed in
     * onStartInput unless the same field is restarting, and it is updated only while
     * handleMetaKeys is true.
     */
    public long metaState;
    /**
     * First word of the list last rendered by showSuggestions. The space key commits it through
     * commitWord, and it is cleared whenever the word state is reset.
     */
    public String lastSuggestion = "";
    public boolean handleMetaKeys;
    /**
     * True only when the field asked for auto-completion and the service is in fullscreen mode;
     * onDisplayCompletions ignores editor completions otherwise.
     */
    public boolean fullscreenMode;
    public boolean predictionsEnabled;
    /**
     * Number of times the input view has been started. It is seeded from settings in onCreate and
     * written back after each increment in onStartInputView.
     */
    public int sessionCount;
    public String wordSeparators;
    /**
     * The word as typed since the last reset, kept separately from composingText. It feeds
     * transliterate and the space-key conversion, and onUpdateSelection may keep it even after
     * composingText is cleared.
     */
    public String composingWord = "";
    /**
     * Number of characters to delete before the cursor when a word is replaced. It starts at 1 and
     * handleCharacter adds one per character, so typing "ab" makes it 3. When space is a word
     * separator, the space key has already put the word and one space into the field, so deleting
     * 3 removes exactly "ab " before the converted word is written. handleBackspace lowers it but
     * never below 1.
     */
    public int composingLength = 1;
    /**
     * Zeroed in onStartInputView. Once it exceeds 20, handleBackspace sends two deletes per press
     * when the buffer is empty, and clears the whole composing word when it is not.
     */
    public int deleteStreak;
    public CompletionInfo[] completions;
    /**
     * Last list produced for the current word. updateSuggestions seeds it with the raw composing
     * text and the tasks replace it with their results; onKey's space path checks whether it is
     * empty.
     */
    public ArrayList<String> suggestions;

    public LatinKeyboardView keyboardView;
    public LinearLayout keyboardLayout;
    public RelativeLayout topView;
    public RelativeLayout enterLayout;
    public RelativeLayout spacebarLayout;
    public RelativeLayout backspaceLayout;
    public LinearLayout parentLayout;
    public LinearLayout suggestionsLayout;
    public LinearLayout suggestionsScroll;
    public TextView languageText;
    public ImageView settingsButton;
    public Button switchLanguageButton;
    public CustomKeyboard numericKeyboard;
    public CustomKeyboard otherKeyboard;
    public CustomKeyboard otherShiftKeyboard;
    public CustomKeyboard qwertyKeyboard;
    public CustomKeyboard symbolsKeyboard;
    public CustomKeyboard hindiSymbolsKeyboard;
    public CustomKeyboard symbolsShiftKeyboard;
    public CustomKeyboard hindiSymbolsShiftKeyboard;
    public CustomKeyboard emailKeyboard;
    /**
     * Layout chosen for the next field by onStartInput, onFinishInput and switchLanguage.
     * switchKeyboard does not change it, so it can differ from what keyboardView shows after the
     * mode key is used.
     */
    public CustomKeyboard currentKeyboard;
    public RelativeLayout stickerLayout;
    public RelativeLayout gifLayout;

    public LinearLayout transliterationLayout;
    public boolean capsLock;
    /**
     * Maximum width seen when the layouts were last built; onInitializeInterface skips rebuilding
     * when the width is unchanged.
     */
    public int lastMaxWidth;
    public EmojiconsPopup emojiconsPopup = null;
    public StringBuilder composingText = new StringBuilder();
    public TransliterationDatabase transliterator;
    public ImageView voiceErrorIcon;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView speakStatusText;
    public SpeechRecognizer speechRecognizer = null;
    /**
     * Created on first use by requestTransliteration or requestTranscription, and stopped in
     * onDestroy.
     */
    public RequestQueue requestQueue;
    public TextView openKeyboardText;
    public RelativeLayout speakLayout;
    public RelativeLayout progressLayout;
    public ProgressBar downloadProgress;
    public InterstitialAd interstitialAd;

    public int state = 0;
    public int emojiClickCount = 0;

    /**
     * These callbacks drive the status line. onReadyForSpeech shows "Speak Now", this one shows
     * "Listening...", onEndOfSpeech shows the please-wait text, and onResults or onError end the
     * session.
     */
    @Override
    public void onBeginningOfSpeech() {
        Log.d("Log", "onBeginningOfSpeech");
        speakStatusText.setText("Listening...");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Log.d("Log", "onBufferReceived: " + buffer);
    }

    /**
     * Runs once per service instance, before any view exists. It loads the separator characters,
     * the settings wrapper and the stored open count, and reads the suggestion flag from
     * SharedPrefsHelper with true as the default.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = this;
        this.wordSeparators = getResources().getString(R.string.word_separators);
        this.settings = new KeyboardPrefs(getApplicationContext());
        this.sessionCount = this.settings.getOpenCount();
        this.predictionsEnabled = SharedPrefsHelper.getInstance(getApplicationContext()).getBoolean(ThemeResolver.suggestionsKey, true);
    }

    /**
     * Rebuilds the whole input view each time the framework asks for one. The keyboards are
     * assigned in onInitializeInterface and switchKeyboard reads the current editor info, so this
     * must run after both are available. It ends by showing otherKeyboard with the emoji and speak
     * panels hidden.
     */
    @Override
    public View onCreateInputView() {
        // Drops the children of a previous view before the new layout is inflated.
        if (this.inputView != null) {
            this.inputView.removeAllViews();
        }

        this.inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
        this.bannerFrame = (RelativeLayout) this.inputView.findViewById(R.id.banner_frame);

        // Releases any recognizer from an earlier view before creating one bound to this listener,
        // so only one instance is live at a time.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        // The recognition intent is built once per view and reused by every startSpeech call. It
        // asks for the resource language id with an "-IN" suffix, free-form dictation with partial
        // results, and 5000 ms silence and minimum-length windows.
        speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        speechIntent.putExtra("android.speech.extra.LANGUAGE", this.appContext.getResources().getString(R.string.first_language_id) + "-IN");
        speechIntent.putExtra("calling_package", getPackageName());
        speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 5000);
        speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 5000);
        speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 5000);
        speechIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        speechIntent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[0]);
        speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 5000);
        speechIntent.putExtra("android.speech.extra.DICTATION_MODE", true);
        this.bannerLayout = (LinearLayout) this.inputView.findViewById(R.id.banner);
        this.transliterationButton = (ImageView) this.inputView.findViewById(R.id.btn_transliteration);
        this.closeButton = (ImageView) this.inputView.findViewById(R.id.imageCloseView);
        this.voiceErrorIcon = (ImageView) this.inputView.findViewById(R.id.voice_input_error);
        this.keyboardLayout = (LinearLayout) this.inputView.findViewById(R.id.keyboard_layout);
        this.topView = (RelativeLayout) this.inputView.findViewById(R.id.rl_TopView);
        this.gotoEmojiLayout = (RelativeLayout) this.inputView.findViewById(R.id.voice_input_goto_emoji);
        this.enterLayout = (RelativeLayout) this.inputView.findViewById(R.id.voice_input_enter);
        this.spacebarLayout = (RelativeLayout) this.inputView.findViewById(R.id.voice_input_spacebar);
        this.backspaceLayout = (RelativeLayout) this.inputView.findViewById(R.id.backspace);
        this.parentLayout = (LinearLayout) this.inputView.findViewById(R.id.parent_layout);
        this.suggestionsLayout = (LinearLayout) this.inputView.findViewById(R.id.ll_suggessions);
        this.suggestionsScroll = (LinearLayout) this.inputView.findViewById(R.id.sv_suggessions);
        this.languageText = (TextView) this.inputView.findViewById(R.id.tv_text);
        this.questionMarkText = (TextView) this.inputView.findViewById(R.id.voice_input_question_mark);
        this.speakStatusText = (TextView) this.inputView.findViewById(R.id.txtSpeakBottom);
        this.gotoKeyboardText = (TextView) this.inputView.findViewById(R.id.goto_keyboard);
        this.commaText = (TextView) this.inputView.findViewById(R.id.voice_input_comma);
        this.dotText = (TextView) this.inputView.findViewById(R.id.voice_input_dot);
        this.loadingIndicator = (AVLoadingIndicatorView) this.inputView.findViewById(R.id.spin_kit);
        this.transliterationLayout = (LinearLayout) this.inputView.findViewById(R.id.ll_transliteration);
        this.permissionLayout = (LinearLayout) this.inputView.findViewById(R.id.rl_permission);
        this.settingsButton = (ImageView) this.inputView.findViewById(R.id.btn_settings);
        this.emojiKeyboardLayout = (RelativeLayout) this.inputView.findViewById(R.id.emoji_keyboard_layout);
        this.emoticonButton = (ImageView) this.inputView.findViewById(R.id.btn_insert_emoticon);
        // Builds the hidden folder path from the external storage root, a separator, a dot, the
        // app name and a trailing slash.
        this.appDirectory = Environment.getExternalStorageDirectory() + File.separator + "." + this.appContext.getResources().getString(R.string.app_name) + "/";
        this.switchLanguageButton = (Button) this.inputView.findViewById(R.id.btn_switch_language);
        this.categoryScroll = (HorizontalScrollView) this.inputView.findViewById(R.id.hScrollView);
        this.appDirectoryFile = new File(this.appDirectory);
        this.speakLayout = (RelativeLayout) this.inputView.findViewById(R.id.rl_speak);
        this.categoryList = (RecyclerView) this.inputView.findViewById(R.id.rv_subCate_name);
        this.iconList = (RecyclerView) this.inputView.findViewById(R.id.rv_subCate_icon);
        this.speakButton = (ImageView) this.inputView.findViewById(R.id.btn_Speak);
        this.microphoneButton = (ImageView) this.inputView.findViewById(R.id.voice_input_microphone);
        this.keyboardView = (LatinKeyboardView) this.inputView.findViewById(R.id.keyboard);
        this.openKeyboardText = (TextView) this.inputView.findViewById(R.id.txtOpenKeyboard);
        this.emojiButton = (ImageView) this.inputView.findViewById(R.id.imageEmojis);
        this.stickerButton = (ImageView) this.inputView.findViewById(R.id.imgSticker);
        this.gifButton = (ImageView) this.inputView.findViewById(R.id.imgGIF);
        this.emojisLayout = (RelativeLayout) this.inputView.findViewById(R.id.rl_emojis);
        this.stickerLayout = (RelativeLayout) this.inputView.findViewById(R.id.rl_sticker);
        this.gifLayout = (RelativeLayout) this.inputView.findViewById(R.id.rl_gif);
        this.adsText = (TextView) this.inputView.findViewById(R.id.txtAds);
        // For the custom theme the top bar is transparent, so the parent background, which
        // onStartInputView may fill with an image, shows through. Other themes use the stored top
        // color.
        if (this.settings.getSelectThemeType().equals("custom_theme")) {
            this.topView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            this.topView.setBackgroundColor(this.settings.getTopBackground());
        }

        // The banner is shown only when ads have not been removed and
        // AppPreferences.getBackExtension returns "4"; in every other case the frame is hidden.
        if (!this.settings.getRemoveAds()) {
            if (AppPreferences.getBackExtension().equals("4")) {
                this.bannerFrame.setVisibility(View.VISIBLE);
                AdHelper.loadBannerAd(this.bannerLayout, this);
            } else {
                this.bannerFrame.setVisibility(View.GONE);
            }
        } else {
            this.bannerFrame.setVisibility(View.GONE);
        }

        // Any pending refresh is removed before a new one is posted, so rebuilding the view does
        // not stack several runnables. The delay is 3600000 ms, one hour.
        try {
            this.adRefreshDelay = 3600000;
            this.handler.removeCallbacks(this.adRefreshRunnable);
            this.adRefreshRunnable = new AdRefreshRunnable(this);
            this.handler.postDelayed(this.adRefreshRunnable, (long) this.adRefreshDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The media panel always opens on the sticker tab, and contentType is reset to match so
        // the category listeners read index 1.
        this.stickerLayout.setVisibility(View.VISIBLE);
        this.emojisLayout.setVisibility(View.GONE);
        this.gifLayout.setVisibility(View.GONE);
        contentType = "sticker";
        this.stickerButton.setImageResource(R.drawable.select_sticker);
        this.emojiButton.setImageResource(R.drawable.emoji);
        this.gifButton.setImageResource(R.drawable.gif);

        // Icons are laid out three per row in a vertical grid.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.iconList.setLayoutManager(linearLayoutManager);

        // Categories come from the stored "back_image" list. If prefsManager is null the list
        // stays empty and loadCategories below does nothing.
        if (Application.prefsManager != null) {
            categories = Application.prefsManager.getList("back_image", Category.class);
        }

        // Shows category index 1, the set the sticker tab uses, starting at its first subcategory,
        // to match the sticker tab selected above.
        loadCategories(1, 0);
        this.settingsButton.setOnClickListener(new SettingsOpenListener(this));
        this.emoticonButton.setOnClickListener(new EmojiToggleListener(this));
        this.speakLayout.setVisibility(View.GONE);
        this.switchLanguageButton.setOnClickListener(new LanguageSwitchListener(this));
        this.microphoneButton.setOnClickListener(new VoiceStartListener(this));
        this.openKeyboardText.setOnClickListener(new KeyboardRestoreListener(this));
        this.stickerButton.setOnClickListener(new StickerTabListener(this));
        this.emojiButton.setOnClickListener(new EmojiTabListener(this));
        this.gifButton.setOnClickListener(new GifTabListener(this));
        this.closeButton.setOnClickListener(new RecognizerResetListener(this));
        this.speakButton.setOnClickListener(new VoiceTypingListener(this));
        this.gotoKeyboardText.setOnClickListener(new ProxyClickListener(this));
        this.gotoEmojiLayout.setOnClickListener(new EmojiPanelToggleListener(this));
        this.enterLayout.setOnClickListener(new KeyTagClickListener(this));
        this.spacebarLayout.setOnClickListener(new KeyTagTapListener(this));
        this.backspaceLayout.setOnClickListener(new KeyTagPressListener(this));
        this.questionMarkText.setOnClickListener(new KeyTagSelectListener(this));
        this.commaText.setOnClickListener(new KeyTagInputListener(this));
        this.dotText.setOnClickListener(new KeyTagSendListener(this));
        this.voiceErrorIcon.setOnClickListener(new VoiceInputStarter(this));
        // Key events from keyboardView now reach onKey and onPress. The switchKeyboard call that
        // follows needs otherKeyboard from onInitializeInterface and a current editor info for its
        // enter key icon.
        this.keyboardView.setOnKeyboardActionListener(this);
        switchKeyboard(this.otherKeyboard);
        this.emojiKeyboardLayout.setVisibility(View.GONE);
        this.speakLayout.setVisibility(View.GONE);
        this.topView.setVisibility(View.VISIBLE);
        this.keyboardView.setVisibility(View.VISIBLE);
        this.panelOpen = false;
        this.speechActive = false;
        return this.inputView;
    }

    /**
     * Cancels pending work before super.onDestroy: the posted ad runnable, the recognizer, and the
     * Volley queue if one was ever created.
     */
    @Override
    public void onDestroy() {
        this.handler.removeCallbacks(this.adRefreshRunnable);
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Editor completions are used only in fullscreen mode. A null array clears the suggestions,
     * and null entries are skipped, so an array holding only nulls yields an empty list and
     * showSuggestions returns without drawing.
     */
    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (this.fullscreenMode) {
            this.completions = completions;
            if (completions == null) {
                showSuggestions(null, false, false);
                return;
            }
            List<String> stringList = new ArrayList<>();
            for (CompletionInfo ci : completions) {
                if (ci != null) {
                    stringList.add(ci.getText().toString());
                }
            }
            showSuggestions(stringList, true, true);
        }
    }

    @Override
    public void onEndOfSpeech() {
        this.microphoneButton.setEnabled(true);
        this.speakStatusText.setText(getString(R.string.please_wait));
    }

    /**
     * Puts the speak panel into its error state: the spinner is hidden, the microphone is replaced
     * by the error icon, and the status reads "Could not recognize". The error code is only
     * logged, as text from getErrorMessage.
     */
    @Override
    public void onError(int errorCode) {
        Log.d("Log", "FAILED " + getErrorMessage(errorCode));
        this.microphoneButton.setEnabled(true);
        this.loadingIndicator.setVisibility(View.GONE);
        this.voiceErrorIcon.setVisibility(View.VISIBLE);
        this.microphoneButton.setVisibility(View.GONE);
        this.loadingIndicator.setVisibility(View.GONE);
        this.speakStatusText.setText("Could not recognize");
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        Log.d("Log", "onEvent");
    }

    /**
     * Called when the field loses the keyboard. The composing buffer is cleared without being
     * committed, and the suggestion row is refreshed for the empty buffer. currentKeyboard is
     * reset from the saved language so the next field starts on qwerty or otherKeyboard.
     */
    @Override
    public void onFinishInput() {
        super.onFinishInput();
        this.composingText.setLength(0);
        if (this.settings.getSuggestion() && !this.settings.getTransliteration() && this.currentKeyboard == this.qwertyKeyboard) {
            updateSuggestions();
        }
        setCandidatesViewShown(false);
        if (AppPreferences.getLangSelect().equals("English")) {
            this.currentKeyboard = this.qwertyKeyboard;
        } else {
            this.currentKeyboard = this.otherKeyboard;
        }
        if (this.keyboardView != null) {
            this.keyboardView.closing();
        }
    }

    /**
     * The framework calls this at startup and after configuration changes. On the first call
     * otherKeyboard is null, so every layout is built; after that, the layouts are rebuilt only if
     * getMaxWidth has changed. The transliteration database is opened again on each rebuild.
     */
    @Override
    public void onInitializeInterface() {
        if (this.otherKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == this.lastMaxWidth) {
                return;
            }
            this.lastMaxWidth = displayWidth;
        }
        this.numericKeyboard = new CustomKeyboard(this, R.xml.numeric);
        this.qwertyKeyboard = new CustomKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal);
        this.emailKeyboard = new CustomKeyboard(this, R.xml.qwerty, R.integer.keyboard_email);
        this.symbolsKeyboard = new CustomKeyboard(this, R.xml.symbols);
        this.hindiSymbolsKeyboard = new CustomKeyboard(this, R.xml.hindi_symbols);
        this.symbolsShiftKeyboard = new CustomKeyboard(this, R.xml.symbols_shift);
        this.hindiSymbolsShiftKeyboard = new CustomKeyboard(this, R.xml.hindi_symbols_shift);
        this.otherKeyboard = new CustomKeyboard(this, R.xml.other);
        this.otherShiftKeyboard = new CustomKeyboard(this, R.xml.other_shift);
        this.transliterator = new TransliterationDatabase(getApplicationContext());
        this.transliterator = this.transliterator.open();
    }

    /**
     * Central handler for on-screen keys and for hardware characters passed on by
     * handleHardwareKey. Separators commit the composing word and are then sent. Delete, shift and
     * cancel have their own handlers, and the mode key cycles layouts. A few negative codes and
     * 1567 append fixed characters, and everything else goes to handleCharacter. A tail then
     * resets or converts the transliteration word.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        playFeedback();
        // A separator ends the word: the composing text is committed first, so the separator lands
        // after it rather than inside the composing region.
        if (isWordSeparator(primaryCode)) {
            if (this.composingText.length() > 0) {
                commitComposing(getCurrentInputConnection());
            }
            sendKeyCode(primaryCode);
            updateShiftFromCursor(getCurrentInputEditorInfo());
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace();
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            toggleShift();
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            hideKeyboard();
            return;
        } else if (primaryCode != LatinKeyboardView.MODE_CHANGE_KEY) {
            if (primaryCode != Keyboard.KEYCODE_MODE_CHANGE || this.keyboardView == null) {
                if (primaryCode != -10000) {
                    // These codes append a fixed character straight to composingText and redisplay
                    // it, bypassing handleCharacter, so composingWord, composingLength and the
                    // suggestions are not updated. 1567 is 0x061F, the same value as the escape
                    // appended for it.
                    if (primaryCode == -10001) {
                        this.composingText.append("\u200c");
                        getCurrentInputConnection().setComposingText(this.composingText, 1);
                    } else if (primaryCode == -10002) {
                        this.composingText.append("\u1e8b");
                        getCurrentInputConnection().setComposingText(this.composingText, 1);
                    } else if (primaryCode == -10003) {
                        this.composingText.append("\u1e8a");
                        getCurrentInputConnection().setComposingText(this.composingText, 1);
                    } else if (primaryCode == 1567) {
                        this.composingText.append("\u061f");
                        getCurrentInputConnection().setComposingText(this.composingText, 1);
                    } else {
                        handleCharacter(primaryCode, keyCodes);
                    }
                } else if (primaryCode == -10000) {
                    this.emoticonButton.performClick();
                }
            } else {
                // The mode key cycles layouts. Either symbols layout returns to qwerty or
                // otherKeyboard, depending on the saved language, and either hindi symbols layout
                // returns to otherKeyboard. otherKeyboard or its shifted form goes to hindi
                // symbols, and any other layout, such as qwerty, email or numeric, goes to
                // symbols.
                Keyboard current = this.keyboardView.getKeyboard();
                if ((current == this.symbolsKeyboard || current == this.symbolsShiftKeyboard) && current != this.hindiSymbolsKeyboard) {
                    if (AppPreferences.getLangSelect().equals("English")) {
                        switchKeyboard(this.qwertyKeyboard);
                        this.languageText.setVisibility(View.VISIBLE);
                        this.transliterationButton.setVisibility(View.VISIBLE);
                        if (this.settings.getTransliteration()) {
                            this.transliterating = true;
                        } else {
                            this.transliterating = false;
                        }
                    } else {
                        switchKeyboard(this.otherKeyboard);
                        this.languageText.setVisibility(View.GONE);
                        this.transliterationButton.setVisibility(View.GONE);
                        this.transliterationLayout.setVisibility(View.GONE);
                    }
                } else if ((current == this.hindiSymbolsKeyboard || current == this.hindiSymbolsShiftKeyboard) && current != this.symbolsKeyboard) {
                    switchKeyboard(this.otherKeyboard);
                    this.languageText.setVisibility(View.GONE);
                    this.transliterationButton.setVisibility(View.GONE);
                    this.transliterating = false;
                } else if (current == this.otherKeyboard || current == this.otherShiftKeyboard) {
                    switchKeyboard(this.hindiSymbolsKeyboard);
                    this.hindiSymbolsKeyboard.setShifted(false);
                    this.languageText.setVisibility(View.GONE);
                    this.transliterationButton.setVisibility(View.GONE);
                    this.transliterating = false;
                } else {
                    this.languageText.setVisibility(View.VISIBLE);
                    this.transliterationButton.setVisibility(View.VISIBLE);
                    this.transliterating = false;
                    switchKeyboard(this.symbolsKeyboard);
                    this.symbolsKeyboard.setShifted(false);
                }
                // updateShiftIcon edits only the qwerty keys, whichever layout is now showing.
                updateShiftIcon();
            }
        }

        // Transliteration tail. The word state is reset when the setting is off, when
        // transliteration is not active, or when the key was a separator other than space. A space
        // while transliterating converts the word, and any other key, such as a letter, leaves the
        // state to grow.
        if (!this.settings.getTransliteration() || !this.transliterating || (primaryCode != 32 && isWordSeparator(primaryCode))) {
            this.composingWord = "";
            this.composingLength = 1;
            this.lastSuggestion = "";
        } else if (primaryCode == 32) {
            this.suggestionsLayout.removeAllViews();
            this.suggestionsScroll.setVisibility(View.GONE);
            this.transliterationLayout.setVisibility(View.VISIBLE);
            this.switchLanguageButton.setVisibility(View.VISIBLE);
            this.settingsButton.setVisibility(View.VISIBLE);
            this.categoryScroll.fullScroll(View.FOCUS_LEFT);
            if (ThemeResolver.isNetworkAvailable(getApplicationContext())) {
                try {
                    if (this.suggestions.size() > 0) {
                        commitWord(this.lastSuggestion);
                        return;
                    } else {
                        requestTransliteration(this.composingWord);
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            } else if (!this.composingWord.toLowerCase().equals("") && !this.composingWord.toLowerCase().equals(null)) {
                // Offline: convert the typed word with the local transliteration database
                String str = this.transliterator.translate(this.composingWord.toLowerCase());
                // The local database result replaces the word: composingLength characters before
                // the cursor are deleted, the result plus a space is set as composing text and
                // finished, and the counters go back to their starting values.
                getCurrentInputConnection().deleteSurroundingText(this.composingLength, 0);
                String text = str + " ";
                Log.d("CheckGetStrin", text);
                getCurrentInputConnection().setComposingText(text, 1);
                getCurrentInputConnection().finishComposingText();
                this.composingWord = "";
                this.composingLength = 1;
            } else {
                // With no typed word, composingLength is 1, so one character before the cursor is
                // deleted and a single space is written in its place.
                getCurrentInputConnection().deleteSurroundingText(this.composingLength, 0);
                getCurrentInputConnection().setComposingText(" ", 1);
                getCurrentInputConnection().finishComposingText();
                this.composingWord = "";
                this.composingLength = 1;
            }
        }
    }

    /**
     * Entry point for hardware keys. Back is offered to keyboardView.handleBack only on the first
     * press, not on auto-repeat. While a word is composing, delete is routed to onKey so the
     * buffer shrinks instead of the field. In plain text fields other keys go through
     * handleHardwareKey, and anything not consumed falls through to the framework.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                // Alt+Space types "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    // Alt is cleared on the connection first, then each letter is sent as a
                    // separate down and up event.
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_A);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_N);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_D);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_R);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_O);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_I);
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                if (this.handleMetaKeys && handleHardwareKey(keyCode, event)) {
                    return true;
                }
            } else if (this.composingText.length() > 0) {
                onKey(Keyboard.KEYCODE_DELETE, null);
                return true;
            }
        } else if (event.getRepeatCount() == 0 && this.keyboardView != null && this.keyboardView.handleBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps metaState in step on key release, but only for fields where onStartInput enabled meta
     * handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.handleMetaKeys) {
            this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        Log.d("Log", "onPartialResults");
    }

    /**
     * Sets the key preview before the key is drawn as pressed. Modifier keys and the numeric
     * layout recorded in ActiveKeyboards get no preview, and every other key follows the popup
     * setting. Every key with the pressed code is checked, so if several share it the last one
     * decides; errors are logged and ignored.
     */
    @Override
    public void onPress(int primaryCode) {
        try {
            if (this.keyboardView != null) {
                for (Keyboard.Key key : this.keyboardView.getKeyboard().getKeys()) {
                    if (key.codes[0] == primaryCode) {
                        if (key.modifier) {
                            this.keyboardView.setPreviewEnabled(false);
                        } else if (ActiveKeyboards.numericKeyboard == this.keyboardView.getKeyboard()) {
                            this.keyboardView.setPreviewEnabled(false);
                        } else {
                            this.keyboardView.setPreviewEnabled(this.settings.getPopup());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle arg0) {
        Log.d("Log", "onReadyForSpeech");
        this.speakStatusText.setText("Speak Now");
    }

    /**
     * Only logs the first permission when it was granted; a denial changes nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("CheckPermission", "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }

    /**
     * Takes the top hypothesis at index 0, shows it as composing text without finishing it, and
     * sends it to requestTranscription, whose reply goes to TranscriptionResponseListener.
     */
    @Override
    public void onResults(Bundle results) {
        Log.d("Log", "onResults");
        this.loadingIndicator.setVisibility(View.GONE);
        this.speakStatusText.setText("Touch & Speak");
        String text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
        getCurrentInputConnection().setComposingText(text, 1);
        updateShiftFromCursor(getCurrentInputEditorInfo());
        try {
            requestTranscription(text);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        Log.d("Log", "onRmsChanged: " + rmsdB);
    }

    /**
     * Picks the layout and key handling for a new field from its inputType. Number, phone and
     * datetime fields get the numeric layout, which is also stored in ActiveKeyboards for onPress.
     * Text fields get qwerty or otherKeyboard by saved language. Password, email, URI and filter
     * variants lose meta handling, and the last three switch to the email layout in English. Any
     * other class gets the language default, and a fresh DictionaryDatabase is made every time.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        this.composingText.setLength(0);
        if (!restarting) {
            this.metaState = 0;
        }
        if (this.settings.getSuggestion() && !this.settings.getTransliteration() && this.currentKeyboard == this.qwertyKeyboard) {
            updateSuggestions();
        }
        this.fullscreenMode = false;
        this.completions = null;
        this.handleMetaKeys = false;
        // The masks split inputType: a password field, TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD = 0x81, gives class 0x01 here and variation 0x80 below.
        int inputType = attribute.inputType & InputType.TYPE_MASK_CLASS;
        if (inputType != InputType.TYPE_CLASS_TEXT) {
            if (inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_CLASS_PHONE || inputType == InputType.TYPE_CLASS_DATETIME) {
                this.currentKeyboard = this.numericKeyboard;
                ActiveKeyboards.numericKeyboard = this.currentKeyboard;
            } else {
                if (AppPreferences.getLangSelect().equals("English")) {
                    this.currentKeyboard = this.qwertyKeyboard;
                } else {
                    this.currentKeyboard = this.otherKeyboard;
                }
                updateShiftFromCursor(attribute);
            }
        } else {
            if (AppPreferences.getLangSelect().equals("English")) {
                this.currentKeyboard = this.qwertyKeyboard;
            } else {
                this.currentKeyboard = this.otherKeyboard;
            }
            this.handleMetaKeys = true;
            this.inputVariation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
            if (this.inputVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD || this.inputVariation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                if (AppPreferences.getLangSelect().equals("English")) {
                    this.currentKeyboard = this.qwertyKeyboard;
                } else {
                    this.currentKeyboard = this.otherKeyboard;
                }
                this.handleMetaKeys = false;
            }
            if (this.inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || this.inputVariation == InputType.TYPE_TEXT_VARIATION_URI || this.inputVariation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                if (AppPreferences.getLangSelect().equals("English")) {
                    this.currentKeyboard = this.emailKeyboard;
                } else {
                    this.currentKeyboard = this.otherKeyboard;
                }
                this.handleMetaKeys = false;
            }
            // Auto-complete fields also disable meta handling. fullscreenMode then follows the
            // service's fullscreen state and gates onDisplayCompletions.
            if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                this.handleMetaKeys = false;
                this.fullscreenMode = isFullscreenMode();
            }
            updateShiftFromCursor(attribute);
        }
        // A new predictor is made for each field; both suggestion tasks read it from their worker
        // thread.
        this.predictor = new DictionaryDatabase(this);
        ActiveKeyboards.inputKeyboard = this.currentKeyboard;
        this.currentKeyboard.updateEnterKeyIcon(getResources(), attribute.imeOptions);
    }

    /**
     * Restyles and resets the visible keyboard for each field: theme colors and background, the
     * transliteration toggle, the open counter, the layout via switchKeyboard, and once-a-day
     * analytics. It also sets which of the suggestion row, transliteration bar, language button
     * and settings button is visible. The final block sets the language label and transliteration
     * flag from the layout now showing.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        this.panelState = "Show";
        super.onStartInputView(info, restarting);
        try {
            AdHelper.dismissAdLoadingDialog();
            this.suggestionsLayout.removeAllViews();
            this.categoryScroll.fullScroll(View.FOCUS_LEFT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The transliteration letter map is reloaded from resources each time the view is shown.
        this.originalLetters = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Arr_Original)));
        this.mappedLetters = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Arr_Encryption)));
        Log.d("Viberationss", "" + this.settings.getVibration());
        Log.d("getPopuppp", "" + this.settings.getPopup());
        Log.d("getSounddd", "" + this.settings.getSound());
        Log.d("isAutoCapitalizeee", "" + this.settings.getAutoCapitalize());
        this.deleteStreak = 0;
        // Counts this show and persists the new total.
        this.sessionCount++;
        this.settings.setOpenCount(this.sessionCount);
        if (this.settings.getSelectThemeType().equals("custom_theme")) {
            this.topView.setBackgroundColor(Color.TRANSPARENT);
            this.switchLanguageButton.setBackgroundColor(Color.parseColor("#26ffffff"));
        } else {
            this.topView.setBackgroundColor(this.settings.getTopBackground());
            this.switchLanguageButton.setBackgroundColor(Color.parseColor(this.settings.getCenterForeground()));
        }

        // A background value containing "keyboard" means an image theme, and Glide loads the
        // stored base URL plus the theme path into BackgroundImageTarget. Otherwise the value is
        // parsed as a color string, and Color.parseColor throws on an invalid one.
        if (this.settings.getBackgroundColor().contains("keyboard")) {
            Glide.with(this).asBitmap().load(AppPreferences.getUrl() + this.settings.getSelectThemeUrl()).into(new BackgroundImageTarget(this));
        } else {
            this.parentLayout.setBackgroundColor(Color.parseColor(this.settings.getBackgroundColor()));
        }
        this.emoticonButton.setColorFilter(Color.parseColor(this.settings.getTopForegroundColor()));
        this.settingsButton.setColorFilter(Color.parseColor(this.settings.getTopForegroundColor()));
        this.speakButton.setColorFilter(Color.parseColor(this.settings.getTopForegroundColor()));
        // The toggle state comes from settings. On shows the resource subtype label and enables
        // transliterating; off shows "ENG" and disables it. Both use the top foreground color.
        if (this.settings.getTransliteration()) {
            this.transliterationButton.setImageResource(R.drawable.t_on);
            this.transliterationButton.setColorFilter(Color.parseColor(this.settings.getTransliterationOnColor()));
            this.languageText.setTextColor(Color.parseColor(this.settings.getTopForegroundColor()));
            this.languageText.setText(this.appContext.getResources().getString(R.string.subtype));
            this.transliterating = true;
        } else {
            this.transliterationButton.setImageResource(R.drawable.t_off);
            this.transliterationButton.setColorFilter(Color.parseColor(this.settings.getTransliterationOffColor()));
            this.languageText.setTextColor(Color.parseColor(this.settings.getTopForegroundColor()));
            this.languageText.setText("ENG");
            this.transliterating = false;
        }
        this.transliterationLayout.setOnClickListener(new TransliterationToggleListener(this));
        this.keyboardView.setPreviewEnabled(this.settings.getPopup());
        // switchKeyboard also sets the text of switchLanguageButton, which the comparisons with
        // "English" below read.
        switchKeyboard(this.currentKeyboard);
        if (this.settings.getAutoCapitalize()) {
            updateShiftFromCursor(info);
        }
        // Today's date as eight digits, day then month then year. Comparing it with the stored
        // value makes the block below run on the first show of each calendar day.
        String todayDate = new SimpleDateFormat("ddMMyyyy").format(Calendar.getInstance().getTime());
        try {
            // With the label "English" the transliteration bar is hidden; otherwise it is shown
            // and the category strip scrolls back to its start.
            if (this.switchLanguageButton.getText().toString().equals("English")) {
                this.suggestionsScroll.setVisibility(View.GONE);
                this.transliterationLayout.setVisibility(View.GONE);
                this.switchLanguageButton.setVisibility(View.VISIBLE);
                this.settingsButton.setVisibility(View.VISIBLE);
            } else {
                this.suggestionsScroll.setVisibility(View.GONE);
                this.transliterationLayout.setVisibility(View.VISIBLE);
                this.switchLanguageButton.setVisibility(View.VISIBLE);
                this.settingsButton.setVisibility(View.VISIBLE);
                this.categoryScroll.fullScroll(View.FOCUS_LEFT);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Report the keyboard status once per day
        if (!AppPreferences.getOneTimeKeyBoardOpen().equals(todayDate)) {
            AppPreferences.setOneTimeKeyBoardOpen(todayDate);
            Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Keyboard status", "keyboard opened"));
            // The once-a-day branch logs the language state and adjusts the top bar. With the
            // "English" label it hides the settings button, unlike the everyday branch above.
            if (this.switchLanguageButton.getText().toString().equals("English")) {
                Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Keyboard status", this.appContext.getResources().getString(R.string.native_hindi_on)));
                try {
                    this.suggestionsLayout.removeAllViews();
                    this.suggestionsScroll.setVisibility(View.GONE);
                    this.transliterationLayout.setVisibility(View.GONE);
                    this.switchLanguageButton.setVisibility(View.VISIBLE);
                    this.settingsButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    this.suggestionsLayout.removeAllViews();
                    this.suggestionsScroll.setVisibility(View.GONE);
                    this.transliterationLayout.setVisibility(View.VISIBLE);
                    this.switchLanguageButton.setVisibility(View.VISIBLE);
                    this.settingsButton.setVisibility(View.VISIBLE);
                    this.categoryScroll.fullScroll(View.FOCUS_LEFT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (this.languageText.getText().toString().equals("ENG")) {
                    Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Keyboard status", this.appContext.getResources().getString(R.string.english_to_hindi_off)));
                } else {
                    Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Keyboard status", this.appContext.getResources().getString(R.string.english_to_hindi_on)));
                }
            }
        }
        // closing dismisses any key popups left from the previous field before the final
        // visibility pass.
        this.keyboardView.closing();
        // On qwerty, the language label and T button are shown and transliterating follows the
        // setting. With the "English" label they are hidden and transliterating is cleared. In any
        // other case they are only shown, and transliterating keeps the value the toggle block
        // set.
        if (this.keyboardView.getKeyboard() == this.qwertyKeyboard) {
            this.languageText.setVisibility(View.VISIBLE);
            this.transliterationButton.setVisibility(View.VISIBLE);
            if (this.settings.getTransliteration()) {
                this.transliterating = true;
            } else {
                this.transliterating = false;
            }
        } else if (this.switchLanguageButton.getText().toString().equals("English")) {
            this.languageText.setVisibility(View.GONE);
            this.transliterationButton.setVisibility(View.GONE);
            this.transliterating = false;
        } else {
            this.languageText.setVisibility(View.VISIBLE);
            this.transliterationButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Multi-character keys commit their text here. The composing word is committed first, and both
     * steps sit in one batch edit so the editor applies them together.
     */
    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.beginBatchEdit();
            if (this.composingText.length() > 0) {
                commitComposing(ic);
            }
            ic.commitText(text, 1);
            ic.endBatchEdit();
            updateShiftFromCursor(getCurrentInputEditorInfo());
        }
    }

    /**
     * Drops the composing word when the cursor leaves its end. With a composing span of 10 to 13,
     * a caret at 13 keeps it, while a tap at 5 gives 5 ≠ 13, so composingText is emptied and the
     * editor's composing region is finished in place. composingWord is kept only while
     * KannadaTranslate.currentTitle equals the Translate string; if the title is null the check
     * throws, the exception is logged, and the word is kept.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        if (this.composingText.length() <= 0) {
            return;
        }
        if (newSelStart != candidatesEnd || newSelEnd != candidatesEnd) {
            this.composingText.setLength(0);
            if (this.settings.getSuggestion() && !this.settings.getTransliteration() && this.currentKeyboard == this.qwertyKeyboard) {
                updateSuggestions();
            }
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                try {
                    if (!KannadaTranslate.currentTitle.equals(this.appContext.getResources().getString(R.string.Translate))) {
                        this.composingWord = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ic.finishComposingText();
            }
        }
    }

    /**
     * A swipe down hides the keyboard after committing the word; a swipe left deletes like
     * backspace.
     */
    @Override
    public void swipeDown() {
        hideKeyboard();
    }

    @Override
    public void swipeLeft() {
        handleBackspace();
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * No separate candidates view is created; suggestions are drawn inside the input view's
     * suggestionsLayout instead.
     */
    @Override
    public View onCreateCandidatesView() {
        return null;
    }

    /**
     * With a composing word, suggestions is first seeded with the raw text, so the space key has
     * an entry even before a task finishes. Then TransliterationTask gets the transliterated and
     * raw text, or SuggestionTask gets the raw text, with "english" as the language on qwerty and
     * null otherwise. With an empty buffer, null is handed to showSuggestions.
     */
    private void updateSuggestions() {
        if (this.composingText.length() > 0) {
            this.suggestions = new ArrayList<>();
            this.suggestions.add(this.composingText.toString());
            if (transliterating) {
                new TransliterationTask().execute(new String[]{this.transliteratedText, this.composingText.toString()});
            } else {
                SuggestionTask suggestionTask = new SuggestionTask();
                suggestionTask.setLanguageIfEnglish(this.currentKeyboard);
                suggestionTask.execute(new String[]{this.composingText.toString()});
            }
            return;
        }
        showSuggestions(null, false, false);
    }

    private String getWordSeparators() {
        return this.wordSeparators;
    }

    private boolean isLetter(int code) {
        return Character.isLetter(code);
    }

    /**
     * Backspace has three cases. With an empty buffer the delete goes to the editor as a key
     * event, twice once deleteStreak passes 20. With a buffer and a streak past 20, the whole
     * composing word is dropped. Otherwise the last character goes ("abc" becomes "ab"), the rest
     * is redisplayed, and its transliteration and suggestions are recomputed. Afterwards
     * composingWord is rebuilt from composingText, and composingLength drops by one, for example
     * from 4 to 3, but never below 1.
     */
    private void handleBackspace() {
        InputConnection connection = getCurrentInputConnection();
        if (connection != null) {
            connection.beginBatchEdit();
            int length = this.composingText.length();
            if (length <= 0) {
                if (this.settings.getSuggestion() && !this.settings.getTransliteration() && this.currentKeyboard == this.qwertyKeyboard) {
                    updateSuggestions();
                }
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
                if (this.deleteStreak > 20) {
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
                }
            } else if (this.deleteStreak > 20) {
                this.composingText.setLength(0);
                this.transliteratedText = "";
                connection.setComposingText("", 1);
            } else {
                this.composingText.delete(length - 1, length);
                connection.setComposingText(this.composingText, 1);
                this.transliteratedText = transliterate(this.composingText.toString());
                updateSuggestions();
            }
            // An empty buffer brings back the transliteration bar and the language and settings
            // buttons in place of the suggestion row.
            if (this.composingText.length() == 0) {
                try {
                    this.suggestionsLayout.removeAllViews();
                    this.suggestionsScroll.setVisibility(View.GONE);
                    this.transliterationLayout.setVisibility(View.VISIBLE);
                    this.switchLanguageButton.setVisibility(View.VISIBLE);
                    this.settingsButton.setVisibility(View.VISIBLE);
                    this.categoryScroll.fullScroll(View.FOCUS_LEFT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The batch groups the composing changes into one editor update. Shift is recomputed
            // after it so the caps mode reflects the new cursor position.
            connection.endBatchEdit();
            updateShiftFromCursor(getCurrentInputEditorInfo());
            if (this.composingLength > 1) {
                this.composingLength--;
            }
            this.composingWord = new String(this.composingText);
            this.transliteratedText = transliterate(this.composingText.toString());
        }
    }

    /**
     * Commits the composing word before hiding, so typed text is not left sitting in a composing
     * region.
     */
    private void hideKeyboard() {
        commitComposing(getCurrentInputConnection());
        requestHideSelf(0);
        this.keyboardView.closing();
    }

    /**
     * On qwerty and email, shift runs a three-step cycle through capsLock. Unshifted goes to
     * shifted. Shifted with caps off turns caps on and stays shifted, because capsLock is now
     * true. Shifted with caps on turns caps off and calls setShifted(false), because !isShifted()
     * is false. The symbol and other layouts swap to their shifted twin and back, marking both
     * sides.
     */
    private void toggleShift() {
        if (this.keyboardView != null) {
            Keyboard currentKeyboard = this.keyboardView.getKeyboard();
            if ((this.qwertyKeyboard == currentKeyboard || this.emailKeyboard == currentKeyboard) && !this.keyboardView.isShifted()) {
                this.keyboardView.setShifted(this.capsLock || !this.keyboardView.isShifted());
            } else if ((this.qwertyKeyboard == currentKeyboard || this.emailKeyboard == currentKeyboard) && this.keyboardView.isShifted()) {
                this.capsLock = !this.capsLock;
                this.keyboardView.setShifted(this.capsLock || !this.keyboardView.isShifted());
            } else if (currentKeyboard == this.symbolsKeyboard) {
                this.symbolsKeyboard.setShifted(true);
                switchKeyboard(this.symbolsShiftKeyboard);
                this.symbolsShiftKeyboard.setShifted(true);
            } else if (currentKeyboard == this.symbolsShiftKeyboard) {
                this.symbolsShiftKeyboard.setShifted(false);
                switchKeyboard(this.symbolsKeyboard);
                this.symbolsKeyboard.setShifted(false);
            } else if (currentKeyboard == this.hindiSymbolsKeyboard) {
                this.hindiSymbolsKeyboard.setShifted(true);
                switchKeyboard(this.hindiSymbolsShiftKeyboard);
                this.hindiSymbolsShiftKeyboard.setShifted(true);
            } else if (currentKeyboard == this.hindiSymbolsShiftKeyboard) {
                this.hindiSymbolsShiftKeyboard.setShifted(false);
                switchKeyboard(this.hindiSymbolsKeyboard);
                this.hindiSymbolsKeyboard.setShifted(false);
            } else if (currentKeyboard == this.otherKeyboard) {
                this.otherKeyboard.setShifted(true);
                switchKeyboard(this.otherShiftKeyboard);
                this.otherShiftKeyboard.setShifted(true);
            } else if (currentKeyboard == this.otherShiftKeyboard) {
                this.otherShiftKeyboard.setShifted(false);
                switchKeyboard(this.otherKeyboard);
                this.otherKeyboard.setShifted(false);
            }
            updateShiftIcon();
        }
    }

    /**
     * Walks the qwerty keys and changes the icon of the first key that is either shift or code
     * -10000, then returns, so only one of them is updated per call. The shift icon is chosen from
     * the view's shift state and capsLock: shifted without caps, shifted with caps, or unshifted.
     * The label is cleared so the icon is drawn.
     */
    private void updateShiftIcon() {
        List<Keyboard.Key> keys = this.qwertyKeyboard.getKeys();
        for (int pos = 0; pos < keys.size() - 1; pos++) {
            Keyboard.Key nextKey = keys.get(pos);
            this.keyboardView.invalidateAllKeys();
            if (nextKey.codes[0] == Keyboard.KEYCODE_SHIFT) {
                nextKey.label = null;
                if (this.keyboardView.isShifted() && !this.capsLock) {
                    nextKey.icon = getResources().getDrawable(R.drawable.keyboard_shift);
                    return;
                } else if (this.keyboardView.isShifted() && this.capsLock) {
                    nextKey.icon = getResources().getDrawable(R.drawable.keyboard_h_shift);
                    return;
                } else {
                    nextKey.icon = getResources().getDrawable(R.drawable.keyboard_shift_lock);
                    return;
                }
            } else if (nextKey.codes[0] == -10000) {
                nextKey.icon = getResources().getDrawable(R.drawable.funky_emoji);
                return;
            }
        }
    }

    /**
     * Starts a voice session with a new recognizer and the intent built in onCreateInputView,
     * which must have run first. The keyboard, emoji panel and top bar are hidden and the speak
     * panel takes their place. The keyboard height is read before the view is hidden so the panel
     * keeps the same size, and the microphone stays disabled until onEndOfSpeech or onError.
     */
    public void startSpeech() {
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        this.speechRecognizer.setRecognitionListener(this);
        this.speechRecognizer.startListening(this.speechIntent);
        this.microphoneButton.setEnabled(false);
        this.voiceErrorIcon.setVisibility(View.GONE);
        this.microphoneButton.setVisibility(View.VISIBLE);
        this.loadingIndicator.setVisibility(View.VISIBLE);
        this.speakStatusText.setText(getString(R.string.please_wait));
        this.languageText.setVisibility(View.GONE);
        this.transliterationButton.setVisibility(View.GONE);
        int height = this.keyboardView.getHeight();
        this.emojiKeyboardLayout.setVisibility(View.GONE);
        this.keyboardView.setVisibility(View.GONE);
        this.topView.setVisibility(View.GONE);
        this.speakLayout.setVisibility(View.VISIBLE);
        this.speakLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        this.speechActive = true;
    }

    /**
     * Flips between the English layouts and otherKeyboard, but only for text-class fields; other
     * classes are left untouched. The choice is saved through AppPreferences.setLangSelect, which
     * onStartInput and onFinishInput read. Going to English picks the email layout for email, URI
     * and filter variants and qwerty otherwise, and transliterating then follows the setting.
     */
    public void switchLanguage() {
        this.emojiKeyboardLayout.setVisibility(View.GONE);
        this.keyboardView.setVisibility(View.VISIBLE);
        if ((getCurrentInputEditorInfo().inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            if (this.keyboardView.getKeyboard() == this.qwertyKeyboard || this.keyboardView.getKeyboard() == this.emailKeyboard) {
                AppPreferences.setLangSelect(this.appContext.getResources().getString(R.string.first_language));
                this.languageText.setVisibility(View.GONE);
                this.transliterationButton.setVisibility(View.GONE);
                this.transliterationLayout.setVisibility(View.GONE);
                this.settingsButton.setVisibility(View.VISIBLE);
                this.currentKeyboard = this.otherKeyboard;
            } else {
                AppPreferences.setLangSelect("English");
                this.languageText.setVisibility(View.VISIBLE);
                this.transliterationButton.setVisibility(View.VISIBLE);
                this.transliterationLayout.setVisibility(View.VISIBLE);
                this.settingsButton.setVisibility(View.VISIBLE);
                int inputVariation = getCurrentInputEditorInfo().inputType & InputType.TYPE_MASK_VARIATION;
                if (inputVariation != 0 && (inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || inputVariation == InputType.TYPE_TEXT_VARIATION_URI || inputVariation == InputType.TYPE_TEXT_VARIATION_FILTER)) {
                    this.currentKeyboard = this.emailKeyboard;
                } else {
                    this.currentKeyboard = this.qwertyKeyboard;
                }
            }
            switchKeyboard(this.currentKeyboard);
            updateShiftFromCursor(getCurrentInputEditorInfo());
            if (this.keyboardView.getKeyboard() == this.qwertyKeyboard) {
                if (this.settings.getTransliteration()) {
                    this.transliterating = true;
                } else {
                    this.transliterating = false;
                }
            } else {
                this.transliterating = false;
            }
        }
    }

    /**
     * Plays the key click and a 20 ms vibration, each only when enabled in settings; both services
     * are looked up on every key press.
     */
    public void playFeedback() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (this.settings.getSound()) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 5.5f);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (this.settings.getVibration()) {
            vibrator.vibrate(20);
        }
    }

    /**
     * An empty or null list draws nothing, and the candidates area is shown only when the extract
     * view is visible. Otherwise the top bar switches to the suggestion row while a word is being
     * typed, or back to the transliteration bar when transliterating with no word. Each word
     * becomes a centered TextView followed by a 2 by 30 pixel separator, and its click listener
     * gets the index and the list.
     */
    public void showSuggestions(List<String> wordList, boolean trimmedCache, boolean doLayout) {
        if (wordList == null || wordList.size() <= 0) {
            if (isExtractViewShown()) {
                setCandidatesViewShown(true);
            }
            return;
        }
        setCandidatesViewShown(true);
        if (!this.composingWord.equals("")) {
            this.suggestionsLayout.removeAllViews();
            this.suggestionsScroll.setVisibility(View.VISIBLE);
            this.transliterationLayout.setVisibility(View.GONE);
            this.switchLanguageButton.setVisibility(View.GONE);
            this.settingsButton.setVisibility(View.GONE);
        } else if (this.transliterating) {
            this.suggestionsLayout.removeAllViews();
            this.suggestionsScroll.setVisibility(View.GONE);
            this.transliterationLayout.setVisibility(View.VISIBLE);
            this.switchLanguageButton.setVisibility(View.VISIBLE);
            this.settingsButton.setVisibility(View.VISIBLE);
        } else {
            this.suggestionsLayout.removeAllViews();
            this.suggestionsScroll.setVisibility(View.VISIBLE);
            this.transliterationLayout.setVisibility(View.GONE);
            this.switchLanguageButton.setVisibility(View.GONE);
            this.settingsButton.setVisibility(View.GONE);
        }
        // The first word becomes the one the space key commits.
        this.lastSuggestion = wordList.get(0);
        for (int i = 0; i < wordList.size(); i++) {
            TextView cand = new TextView(this);
            View s_separator = new ImageView(this);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams param_separator = new LinearLayout.LayoutParams(2, 30);
            param2.gravity = Gravity.CENTER;
            cand.setLayoutParams(param2);
            cand.setGravity(Gravity.CENTER);
            cand.setPadding(40, 0, 40, 0);
            // getDimension returns pixels, so dividing by density turns it back into a scaled
            // size: 48 px at density 3 gives 16.
            cand.setTextSize((int) (getResources().getDimension(R.dimen.sp16) / getResources().getDisplayMetrics().density));
            cand.setText(wordList.get(i));
            s_separator.setLayoutParams(param_separator);
            // The Light_Gray and Link_Water themes get black text and separators; every other
            // theme gets white.
            if (settings.getThemeName().equals("Light_Gray") || settings.getThemeName().equals("Link_Water")) {
                s_separator.setBackgroundColor(Color.parseColor("#000000"));
                cand.setTextColor(Color.parseColor("#000000"));
            } else {
                s_separator.setBackgroundColor(Color.parseColor("#ffffff"));
                cand.setTextColor(Color.parseColor("#ffffff"));
            }
            this.suggestionsLayout.addView(cand);
            this.suggestionsLayout.addView(s_separator);
            cand.setOnClickListener(new CandidateClickListener(this, i, wordList));
        }
    }

    /**
     * The code is cast to a char and looked up in the separator string: 32 becomes " ", and a
     * negative code wraps to a high char value.
     */
    public boolean isWordSeparator(int code) {
        return getWordSeparators().contains(String.valueOf((char) code));
    }

    /**
     * Replaces the typed word with the chosen suggestion plus a space. composingLength characters
     * before the cursor are deleted, the new text is committed through a composing region, and the
     * counters and last suggestion are reset.
     */
    public void commitWord(String suggestion) {
        getCurrentInputConnection().deleteSurroundingText(this.composingLength, 0);
        getCurrentInputConnection().setComposingText(suggestion + " ", 1);
        getCurrentInputConnection().finishComposingText();
        this.composingLength = 1;
        this.composingWord = "";
        this.transliteratedText = "";
        this.lastSuggestion = "";
    }

    /**
     * Fetches a sticker as a bitmap from the stored base URL plus the image name;
     * StickerImageTarget receives it.
     */
    public void loadImage(String imageName) {
        Glide.with(this).asBitmap().load(AppPreferences.getUrl() + imageName).into(new StickerImageTarget(this));
    }

    /**
     * Sends the word inside the URL: it is UTF-8 URL-encoded and appended to the translate URL, so
     * "a b" is sent as "a+b". The reply goes to TransliterationResponseListener, and failures go
     * to TransliterationErrorListener.
     */
    public void requestTransliteration(String word) throws UnsupportedEncodingException {
        this.lastWasTyped = false;
        this.lastInput = word;
        Log.d("Inputttt", word.toString());
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this);
        }
        String baseUrl = AppPreferences.getTranslateUrl() + URLEncoder.encode(word, "utf-8");
        Log.d("Request_Name", word);
        Log.d("Request_URL", baseUrl);
        requestQueue.add(new StringRequest(Request.Method.POST, baseUrl, new TransliterationResponseListener(this), new TransliterationErrorListener(this)));
    }

    /**
     * Adds one typed character. It is uppercased when the visible keyboard is shifted, appended to
     * composingText and composingWord, counted in composingLength, and transliterated. For letters
     * in fields with meta handling, shift is recomputed afterwards from the caps mode at the new
     * cursor. Suggestions are requested on qwerty when the suggestion setting is on, or whenever
     * the language label is not "English".
     */
    private void handleCharacter(int primaryCode, int[] keyCodes) {
        this.lastWasTyped = true;
        if (isInputViewShown() && this.keyboardView.isShifted()) {
            primaryCode = Character.toUpperCase(primaryCode);
        }
        if (isLetter(primaryCode) && this.handleMetaKeys) {
            this.composingText.append((char) primaryCode);
            getCurrentInputConnection().setComposingText(this.composingText, 1);
            updateShiftFromCursor(getCurrentInputEditorInfo());
        } else {
            this.composingText.append((char) primaryCode);
            getCurrentInputConnection().setComposingText(this.composingText, 1);
        }
        this.composingLength++;
        this.composingWord = this.composingWord + String.valueOf((char) primaryCode);
        this.transliteratedText = transliterate(this.composingWord);
        if (this.settings.getTransliteration() && this.settings.getSuggestion() && this.keyboardView.getKeyboard() == this.qwertyKeyboard) {
            this.transliterationLayout.setVisibility(View.GONE);
            this.switchLanguageButton.setVisibility(View.GONE);
            this.settingsButton.setVisibility(View.GONE);
            updateSuggestions();
        } else if (!this.settings.getTransliteration() && this.settings.getSuggestion() && this.keyboardView.getKeyboard() == this.qwertyKeyboard) {
            updateSuggestions();
        } else if (!this.switchLanguageButton.getText().toString().equals("English")) {
            this.transliterationLayout.setVisibility(View.GONE);
            this.switchLanguageButton.setVisibility(View.GONE);
            this.settingsButton.setVisibility(View.GONE);
            updateSuggestions();
        }
    }

    /**
     * Code 10 is a newline and is sent as an enter key event. For digits, '7' is 55, and 55 − 48 +
     * KEYCODE_0 gives KEYCODE_7. Anything else is committed as a single character.
     */
    private void sendKeyCode(int keyCode) {
        if (keyCode == 10) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        } else if (keyCode >= 48 && keyCode <= 57) {
            // Digits '0'..'9' map to KEYCODE_0..KEYCODE_9
            sendDownUpKeyEvents((keyCode - 48) + KeyEvent.KEYCODE_0);
        } else {
            getCurrentInputConnection().commitText(String.valueOf((char) keyCode), 1);
        }
    }

    /**
     * Commits the buffer as final text and empties it. Nothing happens with an empty buffer, but
     * with a non-empty one the caller must pass a live connection. In suggestion mode on qwerty,
     * the top bar is restored and the row is refreshed for the now empty buffer.
     */
    public void commitComposing(InputConnection ic) {
        if (this.composingText.length() > 0) {
            ic.commitText(this.composingText, 1);
            this.composingText.setLength(0);
            if (this.settings.getSuggestion() && !this.settings.getTransliteration() && this.currentKeyboard == this.qwertyKeyboard) {
                try {
                    this.suggestionsLayout.removeAllViews();
                    this.suggestionsScroll.setVisibility(View.GONE);
                    this.transliterationLayout.setVisibility(View.VISIBLE);
                    this.switchLanguageButton.setVisibility(View.VISIBLE);
                    this.settingsButton.setVisibility(View.VISIBLE);
                    this.categoryScroll.fullScroll(View.FOCUS_LEFT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateSuggestions();
            }
        }
    }

    /**
     * Returns the last space-separated word of the whole extracted field text. "hello big world"
     * gives "world", a field with no space gives its full trimmed text, and any failure to read
     * the text gives an empty string.
     */
    public String getWordBeforeCursor() {
        ExtractedTextRequest request = new ExtractedTextRequest();
        request.hintMaxChars = 0;
        request.hintMaxLines = 0;
        request.token = 1;
        request.flags = 0;
        String word = "";
        try {
            word = getCurrentInputConnection().getExtractedText(request, 0).text.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return word.substring(word.lastIndexOf(" ") + 1).replace(" ", "");
    }

    /**
     * Acts only while the qwerty layout is showing and the passed editor info is non-null. The
     * caps mode for the passed inputType is requested from the connection only when the current
     * field has a non-zero inputType. Shift is then on if capsLock is set or that mode is
     * non-zero, and the shift icon is redrawn.
     */
    public void updateShiftFromCursor(EditorInfo editorInfo) {
        if (editorInfo != null) {
            if (this.keyboardView != null && this.qwertyKeyboard == this.keyboardView.getKeyboard()) {
                EditorInfo attribute = getCurrentInputEditorInfo();
                int capsMode = 0;
                if (attribute != null && attribute.inputType != 0) {
                    capsMode = getCurrentInputConnection().getCursorCapsMode(editorInfo.inputType);
                }
                this.keyboardView.setShifted(this.capsLock || capsMode != 0);
                updateShiftIcon();
            }
        }
    }

    /**
     * The one place the visible layout changes. It closes the emoji and speak panels, shows the
     * top bar and keys, and clears panelOpen and speechActive. The language button is labelled
     * label_other_language on qwerty or email and label_english_language otherwise, and later code
     * reads that label back. The enter key icon needs the current editor info, so this must run
     * while a field is bound.
     */
    private void switchKeyboard(CustomKeyboard nextKeyboard) {
        String label;
        this.emojiKeyboardLayout.setVisibility(View.GONE);
        this.speakLayout.setVisibility(View.GONE);
        this.topView.setVisibility(View.VISIBLE);
        this.keyboardView.setVisibility(View.VISIBLE);
        this.panelOpen = false;
        this.speechActive = false;
        if (nextKeyboard == this.qwertyKeyboard || nextKeyboard == this.emailKeyboard) {
            label = getString(R.string.label_other_language);
        } else {
            label = getString(R.string.label_english_language);
        }
        this.switchLanguageButton.setText(label);
        nextKeyboard.updateEnterKeyIcon(getResources(), getCurrentInputEditorInfo().imeOptions);
        this.keyboardView.setKeyboard(nextKeyboard);
    }

    /**
     * Turns a hardware key into a character using the pending meta state, then advances that
     * state. A zero character or a missing connection returns false so the framework handles the
     * key. Otherwise the character is passed to onKey like an on-screen key.
     */
    private boolean handleHardwareKey(int keyCode, KeyEvent event) {
        this.metaState = MetaKeyKeyListener.handleKeyDown(this.metaState, keyCode, event);
        int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(this.metaState));
        this.metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(this.metaState);
        InputConnection ic = getCurrentInputConnection();
        if (c == 0 || ic == null) {
            return false;
        }
        // Integer.MIN_VALUE is the top bit, which getUnicodeChar sets for combining accents;
        // masking with Integer.MAX_VALUE leaves the plain code point.
        if ((Integer.MIN_VALUE & c) != 0) {
            c &= Integer.MAX_VALUE;
        }
        // Combine a pending dead key with the new character
        if (this.composingText.length() > 0) {
            int deadKey = KeyEvent.getDeadChar(this.composingText.charAt(this.composingText.length() - 1), c);
            if (deadKey != 0) {
                this.composingText.setLength(this.composingText.length() - 1);
                c = deadKey;
            }
        }
        onKey(c, null);
        return true;
    }

    /**
     * Maps the text one character at a time: each character is uppercased, found in
     * originalLetters, and replaced by the entry at the same index in mappedLetters. Mapping stops
     * at the first character not in the list, so two mapped letters followed by an unmapped one
     * yield just the two mappings. With the language label "English" the result is empty, and the
     * result is always lowercased.
     */
    public String transliterate(String txt) {
        StringBuilder sb = new StringBuilder();
        if (!this.switchLanguageButton.getText().toString().equals("English")) {
            for (int i = 0; i < txt.length(); i++) {
                int indexOf = this.originalLetters.indexOf(txt.toUpperCase().charAt(i) + "");
                if (indexOf <= -1) {
                    break;
                }
                sb.append(this.mappedLetters.get(indexOf));
            }
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Uses the same URL scheme as requestTransliteration but leaves lastWasTyped and lastInput
     * untouched; the reply for the spoken text goes to the transcription listeners.
     */
    public void requestTranscription(String word) throws UnsupportedEncodingException {
        Log.d("Inputttt", word.toString());
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this);
        }
        String baseUrl = AppPreferences.getTranslateUrl() + URLEncoder.encode(word, "utf-8");
        Log.d("Request_Name", word);
        Log.d("Request_URL", baseUrl);
        requestQueue.add(new StringRequest(Request.Method.POST, baseUrl, new TranscriptionResponseListener(this), new TranscriptionErrorListener(this)));
    }

    /**
     * The int parameter contentType shadows the static String field of the same name, so here it
     * is an index into categories, where 1 is the set the sticker tab uses. The tab strip is
     * replaced when that category has subcategories, and the icon grid when the chosen subcategory
     * has icons. An empty category list leaves both as they were, and categoryIndex must exist in
     * the subcategory list.
     */
    public void loadCategories(int contentType, int categoryIndex) {
        this.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (this.categories.size() > 0) {
            if (this.categories.get(contentType).getSubCategories().size() > 0) {
                this.categoryAdapter = new TabAdapter(this, this.categories.get(contentType).getSubCategories(), new CategoryClickListener());
                this.categoryList.setAdapter(this.categoryAdapter);
            }
            if (this.categories.get(contentType).getSubCategories().get(categoryIndex).getIcon().size() > 0) {
                this.currentCategory = this.categories.get(contentType).getSubCategories().get(categoryIndex).getName();
                this.iconAdapter = new StickerAdapter(this, this.categories.get(contentType).getSubCategories().get(categoryIndex).getIcon(), this.currentCategory, new IconClickListener());
                this.iconList.setAdapter(this.iconAdapter);
            }
        }
    }

    /**
     * Logs the ad event, shows the loading dialog over keyboardView, then creates and loads an
     * interstitial for the placement id from AppPreferences with AdLoadListener attached. Any
     * exception during setup is logged.
     */
    public void loadInterstitialAd(Context context) {
        Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("add status", "Loaded"));
        AdHelper.showAdLoadingDialog(context, this.keyboardView);
        try {
            this.interstitialAd = new InterstitialAd(context, AppPreferences.getFbInterstitial());
            this.interstitialAd.setAdListener(new AdLoadListener(this));
            this.interstitialAd.loadAd();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends the image to the app that owns the field. If that package has no matching activity, a
     * generic image send intent is started instead. Starting an activity from a non-activity
     * context needs FLAG_ACTIVITY_NEW_TASK, which both intents set.
     */
    public void shareImage(Uri uri) {
        Intent shareIntent = createShareIntent(getApplicationContext(), getCurrentInputBinding(), uri);
        try {
            this.appContext.getApplicationContext().startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent shareIntent2 = new Intent("android.intent.action.SEND");
            shareIntent2.setType("image/*");
            shareIntent2.putExtra("android.intent.extra.STREAM", uri);
            shareIntent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.getApplicationContext().startActivity(shareIntent2);
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's external pictures folder, under a name that
     * includes the current time in milliseconds. It returns a content URI from the ".fileprovider"
     * authority, or null on an I/O error.
     */
    public Uri saveBitmap(Bitmap bitmap) {
        Uri bmpUri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Targets the host app by taking the first package name registered for the input binding's
     * uid. A null binding or a null package array throws NullPointerException; that, like any
     * other exception, yields an untargeted image send intent with the same stream extra.
     */
    public Intent createShareIntent(Context context, InputBinding inputBinding, Uri bmpUri) {
        try {
            // Target the app that owns the current input field
            String[] packageNames = context.getPackageManager().getPackagesForUid(inputBinding.getUid());
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            sharingIntent.setType("image/*");
            sharingIntent.setPackage(packageNames[0]);
            sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.putExtra("android.intent.extra.STREAM", bmpUri);
            return sharingIntent;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Intent fallbackIntent = new Intent("android.intent.action.SEND");
            fallbackIntent.setType("image/*");
            fallbackIntent.putExtra("android.intent.extra.STREAM", bmpUri);
            fallbackIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return fallbackIntent;
        } catch (Exception e2) {
            e2.printStackTrace();
            Intent fallbackIntent = new Intent("android.intent.action.SEND");
            fallbackIntent.setType("image/*");
            fallbackIntent.putExtra("android.intent.extra.STREAM", bmpUri);
            fallbackIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return fallbackIntent;
        }
    }

    /**
     * Turns a SpeechRecognizer error code into text for the log; codes not listed get the generic
     * retry message.
     */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Network timeout";
            case SpeechRecognizer.ERROR_NETWORK:
                return "Network error";
            case SpeechRecognizer.ERROR_AUDIO:
                return "Audio recording error";
            case SpeechRecognizer.ERROR_SERVER:
                return "error from server";
            case SpeechRecognizer.ERROR_CLIENT:
                return "Client side error";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "No speech input";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "No match";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "RecognitionService busy";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Insufficient permissions";
            default:
                return "Didn't understand, please try again.";
        }
    }

    /**
     * Looks up dictionary words off the main thread and shows them on completion. The result
     * replaces suggestions, including the raw-word seed from updateSuggestions. A non-empty list
     * is drawn and an empty one hides the row. language stays null unless setLanguageIfEnglish was
     * given the qwerty layout.
     */
    class SuggestionTask extends AsyncTask<String, Void, ArrayList<String>> {
        public String language;

        public SuggestionTask() {
        }

        @Override
        public ArrayList<String> doInBackground(String... params) {
            return SoftKeyboard.this.predictor.lookupWords(params[0], this.language);
        }

        @Override
        public void onPostExecute(ArrayList<String> strings) {
            SoftKeyboard.this.suggestions = strings;
            if (strings.size() > 0) {
                SoftKeyboard.this.suggestionsScroll.setVisibility(View.VISIBLE);
                SoftKeyboard.this.showSuggestions(strings, true, true);
                return;
            }
            SoftKeyboard.this.suggestionsScroll.setVisibility(View.GONE);
        }

        public void setLanguageIfEnglish(CustomKeyboard keyboard) {
            if (keyboard == SoftKeyboard.this.qwertyKeyboard) {
                this.language = "english";
            }
        }
    }

    /**
     * Asks the predictor for words from the transliterated text and the raw text, then removes
     * duplicates while keeping first-seen order through LinkedHashSet, so [x, y, x] becomes [x,
     * y].
     */
    class TransliterationTask extends AsyncTask<String, Void, ArrayList<String>> {
        public TransliterationTask() {
        }

        @Override
        public ArrayList<String> doInBackground(String... params) {
            return SoftKeyboard.this.predictor.suggestWords(params[0], params[1]);
        }

        @Override
        public void onPostExecute(ArrayList<String> strings) {
            ArrayList<String> unique = new ArrayList<>(new LinkedHashSet<>(strings));
            SoftKeyboard.this.suggestions = unique;
            if (unique.size() > 0) {
                SoftKeyboard.this.suggestionsScroll.setVisibility(View.VISIBLE);
                SoftKeyboard.this.showSuggestions(unique, true, true);
                return;
            }
            SoftKeyboard.this.suggestionsScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the icons of the tapped subcategory: from category 1 when contentType is "sticker",
     * from category 0 otherwise. The position is stored in selectedCategoryIndex so
     * IconClickListener reads the same subcategory.
     */
    class CategoryClickListener implements TabAdapter.TabClickListener {
        public CategoryClickListener() {
        }

        @Override
        public void onItemClick(View view, int position) {
            SoftKeyboard.this.selectedCategoryIndex = position;
            if (contentType.equals("sticker")) {
                currentCategory = categories.get(1).getSubCategories().get(position).getName();
                iconAdapter = new StickerAdapter(SoftKeyboard.this, categories.get(1).getSubCategories().get(position).getIcon(), currentCategory, new IconClickListener());
                iconList.setAdapter(iconAdapter);
                return;
            }
            currentCategory = categories.get(0).getSubCategories().get(position).getName();
            iconAdapter = new StickerAdapter(SoftKeyboard.this, categories.get(0).getSubCategories().get(position).getIcon(), currentCategory, new IconClickListener());
            iconList.setAdapter(iconAdapter);
        }
    }

    /**
     * A sticker tap fetches the image through loadImage. Any other tap treats the icon as a GIF.
     * If canDownload is false, a wait toast is shown; otherwise a cached file is shared at once,
     * or a download starts.
     */
    public class IconClickListener implements StickerAdapter.StickerClickListener {
        public final SoftKeyboard keyboard = SoftKeyboard.this;

        @Override
        public void onItemClick(View view, int position) {
            if (contentType.equals("sticker")) {
                loadImage(categories.get(1).getSubCategories().get(selectedCategoryIndex).getIcon().get(position).getIcon());
            } else if (canDownload) {
                // The progress bar and its frame are looked up in the tapped item and kept in
                // service fields, where ImageDownloadTask updates them.
                downloadProgress = (ProgressBar) view.findViewById(R.id.progressBar);
                progressLayout = (RelativeLayout) view.findViewById(R.id.rl_progrss);

                String file_url = categories.get(0).getSubCategories().get(selectedCategoryIndex).getIcon().get(position).getIcon();
                // The file name is the first "/" token of the icon path: "cat.gif" stays
                // "cat.gif", while "a/b.gif" gives "a".
                StringTokenizer st = new StringTokenizer(file_url, "/");
                currentFileName = st.nextToken();
                File fileWithinMyDir = new File(SoftKeyboard.this.appDirectoryFile + "/" + currentFileName);
                if (fileWithinMyDir.exists()) {
                    Uri outputFileUri = FileProvider.getUriForFile(SoftKeyboard.this.appContext, SoftKeyboard.this.getPackageName() + ".fileprovider", fileWithinMyDir);
                    shareImage(outputFileUri);
                    return;
                }
                // Blocks further GIF taps before the download starts. The download URL is the
                // stored base URL plus the icon path.
                SoftKeyboard.this.canDownload = false;
                new ImageDownloadTask().execute(new String[]{AppPreferences.getUrl() + categories.get(0).getSubCategories().get(selectedCategoryIndex).getIcon().get(position).getIcon()});
            } else {
                Toast.makeText(SoftKeyboard.this.appContext, "please wait while downloading..", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Downloads one GIF into appDirectory under currentFileName, shows progress, and shares
         * the file when done. The result string doubles as the status: only a value starting with
         * "Downloaded at: " counts as success.
         */
        public class ImageDownloadTask extends AsyncTask<String, String, String> {
            public final IconClickListener listener = IconClickListener.this;

            public ImageDownloadTask() {
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public String doInBackground(String... url) {
                // The first connection is used only to read the content length; the data comes
                // from a second stream on the same URL. The folder is created on first use.
                try {
                    URL url2 = new URL(url[0]);
                    URLConnection conection = url2.openConnection();
                    conection.connect();
                    int lenghtOfFile = conection.getContentLength();
                    if (!appDirectoryFile.exists()) {
                        appDirectoryFile.mkdirs();
                    }
                    try (BufferedInputStream input = new BufferedInputStream(url2.openStream(), 8192);
                         FileOutputStream output = new FileOutputStream(appDirectory + currentFileName)) {
                        byte[] data = new byte[1024];
                        long total = 0;
                        while (true) {
                            int count = input.read(data);
                            if (count == -1) {
                                break;
                            }
                            total += (long) count;
                            // Progress is the whole percentage of bytes read so far: with a length
                            // of 2048, the first 1024-byte chunk publishes 50.
                            publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) lenghtOfFile)))});
                            Log.d("SoftKeyboard", "Progress: " + ((int) ((100 * total) / ((long) lenghtOfFile))));
                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                    return "Downloaded at: " + appDirectory + currentFileName;
                } catch (Exception e) {
                    // On any failure the partial file is deleted, and the error text is returned
                    // for the toast.
                    Log.e("Error: ", "" + e.getMessage());
                    new File(appDirectory + currentFileName).delete();
                    return "Something went wrong";
                }
            }

            @Override
            public void onProgressUpdate(String... progress) {
                // The published string is parsed back to an int for the progress bar.
                Log.d("progressdaooa", "" + Integer.parseInt(progress[0]));
                downloadProgress.setProgress(Integer.parseInt(progress[0]));
            }

            /**
             * Hides the progress frame, then shares the file on success or shows the message in a
             * toast on failure. In both cases it posts DelayedFlagRunnable to run 2000 ms later on
             * a new Handler.
             */
            @Override
            public void onPostExecute(String message) {
                progressLayout.setVisibility(View.GONE);

                if (message.startsWith("Downloaded at: ")) {
                    File imagePath = new File(appDirectoryFile.getPath() + "/" + currentFileName);
                    Uri outputFileUri = FileProvider.getUriForFile(appContext, getPackageName() + ".fileprovider", imagePath);
                    shareImage(outputFileUri);
                } else {
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                }
                new Handler().postDelayed(new DelayedFlagRunnable(this), 2000);
            }
        }
    }
}
