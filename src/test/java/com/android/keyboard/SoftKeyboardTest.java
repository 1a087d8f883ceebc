/*
 * Drives the SoftKeyboard input method under Robolectric. Each test builds an activity holding one
 * EditText, starts or reuses the service and binds the field through the service's input method
 * interface. It then feeds key codes with onKey or clicks the keyboard's own views. Main-looper
 * work is run after each key by idle, while answers that come back on other threads are awaited by
 * waitFor, which polls both the looper and real time. setUp resets state that outlives a single
 * test, and the helpers have an order: open comes before type, and tapFirstIcon comes before
 * assertShared.
 */
package com.android.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.volley.NetworkDispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydanix.easykannadatyping.Application;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;
import app.model.Category;
import standin.StandInServer;

/** The keyboard service hosted with a text field bound to it. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {

    private Context app;
    /**
     * JUnit makes a new instance for each test, so this is null until that test's first open, and
     * later opens rebind a new field to the same service.
     */
    private SoftKeyboard keyboard;
    private EditText field;

    @Before
    public void setUp() throws Exception {
        // Starts StandInServer before its config.json is read below.
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // the dictionary lookups (AsyncTasks) answer before the next key, as on a phone
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps its roots in a static cache; each test has new storage folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static: setAccessible lets the test reach it, and get(null) is
        // used because no instance holds it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // what the splash screen stores from the config node
        JSONObject config = new JSONObject(StandInServer.data("config.json"));
        // Copies both URLs from config.json into AppPreferences before any service starts; the GIF
        // test later repoints the base URL to make a download fail.
        AppPreferences.setUrl(config.getString("url"));
        AppPreferences.setTranslateUrl(config.getString("translate_url"));
    }

    /** The splash screen's copy of the eng_dic dictionary into the databases folder. */
    private void installDictionary() throws Exception {
        // getFilesDir().getParent() is the app's data folder, so the copy lands in its databases
        // subfolder under the name eng_dic.
        File db = new File(app.getFilesDir().getParent(), "databases/eng_dic");
        // mkdirs returns false when the folder already exists; the result is ignored, and the copy
        // below throws if the folder cannot be made.
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("eng_dic")) {
            // REPLACE_EXISTING overwrites a copy left by an earlier call instead of throwing
            // FileAlreadyExistsException.
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Starts the service and binds a new text field of the given input type, keyboard shown. */
    private void open(int inputType) throws Exception {
        open(inputType, EditorInfo.IME_NULL);
    }

    private void open(int inputType, int imeOptions) throws Exception {
        // setup() takes the activity through resume, and windowFocusChanged(true) gives its window
        // focus as a shown activity has.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        activity.setContentView(field);
        field.requestFocus();
        // Only a test's first open creates the service; a later open keeps the same instance and
        // just binds the new field.
        if (keyboard == null) {
            keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
            // the system hands the input window its token before showing it
            Method setToken = keyboard.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
            setToken.setAccessible(true);
            setToken.invoke(keyboard.getWindow(), new Binder());
        }
        EditorInfo info = new EditorInfo();
        // Binds the service to the field's own InputConnection, so whatever onKey commits lands in
        // the field's Editable, where text() reads it back.
        keyboard.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        keyboard.showWindow(true);
        // Runs the work that startInput and showWindow posted before the test presses any key.
        idle();
    }

    private void type(String text) {
        // codePoints passes a character outside the Basic Multilingual Plane as one key code
        // rather than two surrogates.
        text.codePoints().forEach(c -> {
            keyboard.onKey(c, null);
            idle();
        });
    }

    /**
     * Runs only the tasks already due on the paused main looper; the clock does not move, so
     * delayed posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-looper work until the condition holds (network answers come on other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each 50 ms of looper time plus 50 ms of real sleep, which is about
        // 10 s of wall time before the final check fails with "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Counts Volley NetworkDispatcher threads across the whole JVM, so the number means something
     * only when compared before and after within one test.
     */
    private static long volleyDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void typesEnglishWithShiftCapsLockAndSymbols() throws Exception {
        // Transliteration is off before open, so the letters below go in exactly as typed.
        new KeyboardPrefs(app).setTransliteration(false);
        open(InputType.TYPE_CLASS_TEXT);
        assertEquals(keyboard.qwertyKeyboard, keyboard.keyboardView.getKeyboard());
        // A single -1 shifts one letter: "hi " becomes "Hi ".
        keyboard.onKey(-1, null);
        type("hi ");
        // Two presses of -1 in a row lock capitals, so "ok" becomes "OK"; the next -1 unlocks
        // before the space is typed.
        keyboard.onKey(-1, null);
        keyboard.onKey(-1, null);
        type("ok");
        keyboard.onKey(-1, null);
        type(" ");
        assertEquals("Hi OK ", text());
        // -2 opens the symbols layout, -1 there moves to its shifted page, and -2 leads back to
        // qwerty.
        keyboard.onKey(-2, null);
        assertEquals(keyboard.symbolsKeyboard, keyboard.keyboardView.getKeyboard());
        type("12");
        keyboard.onKey(-1, null);
        assertEquals(keyboard.symbolsShiftKeyboard, keyboard.keyboardView.getKeyboard());
        type("~");
        keyboard.onKey(1567, null);
        keyboard.onKey(-2, null);
        assertEquals(keyboard.qwertyKeyboard, keyboard.keyboardView.getKeyboard());
        type("a.ab");
        // -5 deletes one character, so "a.ab" becomes "a.a".
        keyboard.onKey(-5, null);
        keyboard.swipeDown();
        assertEquals("Hi OK 12~\u061fa.a", text());
        // getComposingSpanStart returns -1 when the Editable holds no composing span, so swipeDown
        // left nothing half-typed.
        assertEquals(-1, android.view.inputmethod.BaseInputConnection.getComposingSpanStart(field.getText()));
    }

    @Test
    public void languageButtonSwitchesToTheKannadaLayouts() throws Exception {
        open(InputType.TYPE_CLASS_TEXT);
        // One click swaps the English layouts for the Kannada ones, and a second click at the end
        // returns to qwerty.
        keyboard.switchLanguageButton.performClick();
        assertEquals(keyboard.otherKeyboard, keyboard.keyboardView.getKeyboard());
        assertEquals("English", keyboard.switchLanguageButton.getText().toString());
        type("\u0c95\u0cbe");
        keyboard.onKey(-1, null);
        assertEquals(keyboard.otherShiftKeyboard, keyboard.keyboardView.getKeyboard());
        type("\u0c85");
        keyboard.onKey(-10001, null);
        type(" ");
        // In the Kannada layouts -2 leads to the hindiSymbols pages, and -2 from there returns to
        // otherKeyboard rather than to qwerty.
        keyboard.onKey(-2, null);
        assertEquals(keyboard.hindiSymbolsKeyboard, keyboard.keyboardView.getKeyboard());
        type("\u0ce7");
        keyboard.onKey(-1, null);
        assertEquals(keyboard.hindiSymbolsShiftKeyboard, keyboard.keyboardView.getKeyboard());
        type("\u0cf1");
        keyboard.onKey(-2, null);
        assertEquals(keyboard.otherKeyboard, keyboard.keyboardView.getKeyboard());
        assertEquals("\u0c95\u0cbe\u0c85\u200c \u0ce7\u0cf1", text());
        keyboard.switchLanguageButton.performClick();
        assertEquals(keyboard.qwertyKeyboard, keyboard.keyboardView.getKeyboard());
    }

    @Test
    public void numberAndEmailFieldsGetTheirLayouts() throws Exception {
        open(InputType.TYPE_CLASS_NUMBER);
        assertEquals(keyboard.numericKeyboard, keyboard.keyboardView.getKeyboard());
        type("42");
        // Key code 10 may leave whitespace in a number field, so trim keeps the check on the
        // digits alone.
        keyboard.onKey(10, null);
        assertEquals("42", text().trim());
        // The second open reuses the service; the email variation of a text field selects
        // emailKeyboard.
        open(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        assertEquals(keyboard.emailKeyboard, keyboard.keyboardView.getKeyboard());
        type("me@x");
        keyboard.onText(".com");
        type("ab"); // after the key's text, not before it
        assertEquals("me@x.comab", text());
    }

    @Test
    public void namaskaraBecomesKannadaOnlineThenOffline() throws Exception {
        // Installed before open, so the service's first dictionary lookups find the file.
        installDictionary();
        open(InputType.TYPE_CLASS_TEXT);
        // Nothing in this test sets transliteration, so it starts out on.
        assertTrue(keyboard.transliterating);
        // online too, a word ended by another separator stays as typed (its suggestion is dropped)
        type("hosa");
        type(",");
        type(" ");
        assertEquals("hosa, ", text());
        // Clearing with setText keeps the same binding, so no new open is needed between words.
        field.setText("");
        type("namaskara ");
        // The space ends the word, and waitFor lets the answer from another thread replace the
        // Latin letters with the Kannada word followed by the space.
        waitFor(() -> text().equals("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 "));
        // the next word's request goes through the same queue: no new worker threads
        long dispatchers = volleyDispatchers();
        field.setText("");
        type("namaskara ");
        waitFor(() -> text().equals("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 "));
        assertEquals(dispatchers, volleyDispatchers());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the word is converted without waiting, so a plain assertEquals
        // follows; the field was not cleared, so the text holds two copies of the word.
        shadowOf(cm).setActiveNetworkInfo(null);
        type("namaskara ");
        assertEquals("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 \u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 ", text());
        // a character that a request would escape stays itself, and so do the letters after it
        field.setText("");
        type("don't ");
        assertEquals("don't ", text());
        // a word ended by another separator stays as typed; the next one starts clean
        field.setText("");
        type("hosa, kurchi.namaskara ");
        assertEquals("hosa, kurchi.\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 ", text());
        // Reopened as a multi-line field, so \n goes into the field and ends a word as the other
        // separators do.
        open(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        type("hosa\n");
        type("namaskara ");
        assertEquals("hosa\n\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 ", text());
    }

    @Test
    public void transliterationSuggestionTapCommitsIt() throws Exception {
        installDictionary();
        open(InputType.TYPE_CLASS_TEXT);
        // With no separator typed, "kann" stays pending, and suggestions fill suggestionsLayout
        // once the lookup returns.
        type("kann");
        waitFor(() -> keyboard.suggestionsLayout.getChildCount() > 0);
        assertEquals(View.VISIBLE, keyboard.suggestionsScroll.getVisibility());
        // Tapping the first suggestion commits it with a trailing space and empties the strip.
        keyboard.suggestionsLayout.getChildAt(0).performClick();
        assertEquals("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1 ", text());
        assertEquals(0, keyboard.suggestionsLayout.getChildCount());
        // a new pick for the same word replaces the stored one: it comes first next time
        type("kann");
        // Waits for a fifth suggestion so that index 4 exists before it is read.
        waitFor(() -> keyboard.suggestionsLayout.getChildCount() > 4);
        TextView other = (TextView) keyboard.suggestionsLayout.getChildAt(4);
        other.performClick();
        type("kann");
        waitFor(() -> keyboard.suggestionsLayout.getChildCount() > 0);
        // Compares against the text of the view tapped earlier, which keeps its text after the
        // strip is rebuilt.
        assertEquals(other.getText(), ((TextView) keyboard.suggestionsLayout.getChildAt(0)).getText());
    }

    @Test
    public void englishSuggestionsAfterTurningTransliterationOff() throws Exception {
        installDictionary();
        open(InputType.TYPE_CLASS_TEXT);
        // Clicking transliterationLayout flips the stored setting and changes the label to ENG.
        keyboard.transliterationLayout.performClick();
        assertFalse(keyboard.settings.getTransliteration());
        assertEquals("ENG", keyboard.languageText.getText().toString());
        type("hel");
        waitFor(() -> keyboard.suggestionsLayout.getChildCount() > 0);
        // With the shipped eng_dic, "help" is at index 2 of the suggestions for "hel".
        keyboard.suggestionsLayout.getChildAt(2).performClick();
        assertEquals("help ", text());
    }

    @Test
    public void recognisedSpeechReachesTheField() throws Exception {
        // A stored "granted" lets speakButton open speakLayout, and the recognizer returned below
        // is the one that click created.
        new KeyboardPrefs(app).setPermission("granted");
        open(InputType.TYPE_CLASS_TEXT);
        keyboard.speakButton.performClick();
        assertEquals(View.VISIBLE, keyboard.speakLayout.getVisibility());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        // triggerOnResults hands the Bundle to the listener as a finished recognition; idle then
        // runs whatever that posted.
        shadowOf(recognizer).triggerOnResults(results);
        idle();
        // The word arrives first and the trailing space comes later, so startsWith is checked
        // before waiting for the full text.
        assertTrue(text().startsWith("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0"));
        waitFor(() -> text().equals("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 "));
        // questionMarkText appends "?" after the space that is already there.
        keyboard.questionMarkText.performClick();
        assertEquals("\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0 ?", text());
    }

    @Test
    public void emojiTapTypesIt() throws Exception {
        open(InputType.TYPE_CLASS_TEXT);
        // -10000 replaces the keys with the emoji panel.
        keyboard.onKey(-10000, null);
        assertEquals(View.VISIBLE, keyboard.emojiKeyboardLayout.getVisibility());
        keyboard.emojiButton.performClick();
        // The grid is the first child of the view tagged emojicons, and the first child of its
        // first cell is the first emoji.
        ViewGroup grid = (ViewGroup) ((ViewGroup) keyboard.inputView.findViewWithTag("emojicons")).getChildAt(0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("\ud83d\ude00", text());
        keyboard.inputView.findViewWithTag("emojicons_backspace").performClick();
        // Runs what the backspace click left on the looper before the field is read.
        idle();
        assertEquals("", text());
        // On the panel, emoticonButton brings back both the keys and the top bar.
        keyboard.emoticonButton.performClick();
        assertEquals(View.VISIBLE, keyboard.keyboardView.getVisibility());
        assertEquals(View.VISIBLE, keyboard.topView.getVisibility());
        // left with ABC, the emoji key opens the panel again at the first press
        keyboard.emoticonButton.performClick();
        keyboard.gotoKeyboardText.performClick();
        assertEquals(View.VISIBLE, keyboard.keyboardView.getVisibility());
        keyboard.emoticonButton.performClick();
        assertEquals(View.VISIBLE, keyboard.emojiKeyboardLayout.getVisibility());
    }

    /** Opens the sticker/GIF panel with the registration's back_image categories and taps the first icon. */
    private void tapFirstIcon(boolean gif) throws Exception {
        // Reads back_image from register.json into Category objects through a TypeToken and stores
        // the list; open comes after, so the service sees it.
        ArrayList<Category> categories = new Gson().fromJson(
                JsonParser.parseString(StandInServer.data("register.json")).getAsJsonObject().get("back_image"),
                new TypeToken<ArrayList<Category>>() { }.getType());
        Application.prefsManager.putList("back_image", categories);
        open(InputType.TYPE_CLASS_TEXT);
        keyboard.onKey(-10000, null); // the sticker tab is the one shown
        if (gif) {
            keyboard.gifButton.performClick();
        }
        // Icons load over the network, so the wait lasts until the RecyclerView has laid out a
        // child.
        waitFor(() -> keyboard.iconList.getChildCount() > 0);
        keyboard.iconList.getChildAt(0).performClick();
    }

    /** The share intent the tap fired: ACTION_SEND with a readable FileProvider Uri. */
    private Uri assertShared() throws Exception {
        // peek leaves the intent queued so that getNextStartedActivity takes it next, which means
        // a later call sees only newer starts.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // read() returns -1 on an empty stream and a byte value otherwise, so the Uri must resolve
        // to a file with content.
        assertTrue(app.getContentResolver().openInputStream(uri).read() >= 0);
        return uri;
    }

    @Test
    public void stickerTapSharesItsFile() throws Exception {
        SoftKeyboard.contentType = "gif"; // as an earlier keyboard view's GIF tab left it
        tapFirstIcon(false);
        assertTrue(assertShared().getLastPathSegment().startsWith("share_image_"));
        // a row bound again to an item of another name keeps no image of the one before
        View row = keyboard.iconList.getChildAt(0);
        ImageView image = row.findViewById(R.id.img_sticker);
        waitFor(() -> image.getDrawable() != null);
        // Renaming item 1 and binding it into row 0's holder gives the row a differently named
        // item, and its image must be cleared at once.
        keyboard.iconAdapter.stickers.get(1).setName("Hello");
        keyboard.iconAdapter.onBindViewHolder(keyboard.iconList.getChildViewHolder(row), 1);
        assertNull(image.getDrawable());
    }

    @Test
    public void gifTapDownloadsAndSharesIt() throws Exception {
        tapFirstIcon(true);
        assertShared();
        // After a tap, downloads are blocked until a delayed post runs; idleFor moves the looper
        // clock two seconds so that post runs.
        assertFalse(keyboard.canDownload);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(keyboard.canDownload);
        // a download that fails shares nothing
        AppPreferences.setUrl("http://127.0.0.1:1/");
        keyboard.iconList.getChildAt(1).performClick();
        idle();
        // null means nothing new was started, since assertShared already took the earlier share.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void enterKeyShowsTheEditorAction() throws Exception {
        // The enter key follows the editor action: GO shows the text Go, while SEARCH shows an
        // icon and no label.
        open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        assertEquals("Go", keyboard.qwertyKeyboard.enterKey.label.toString());
        open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        assertNull(keyboard.qwertyKeyboard.enterKey.label);
        assertNotNull(keyboard.qwertyKeyboard.enterKey.icon);
    }

    @Test
    public void keysAreDrawnInEveryTheme() throws Exception {
        // Nothing about pixels is asserted; the test passes if every onDraw returns without
        // throwing.
        KeyboardPrefs prefs = new KeyboardPrefs(app);
        prefs.setShowBorder("show");
        open(InputType.TYPE_CLASS_TEXT);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888));
        prefs.setSelectThemeType("theme");
        // Fifteen theme names, each drawn once with the theme type set to "theme".
        for (String theme : new String[]{"Light_Gray", "Night_Rider", "Razzmatazz", "Blue_Lagoon", "Rose_Taupe",
                "Fire_Engine_Red", "Brink_Pink", "Oxford_Blue", "Lucky_Point", "Royal_Blue", "Link_Water",
                "Gunmetal", "Studio", "Chambray", "Finlandia"}) {
            prefs.setThemeName(theme);
            keyboard.keyboardView.onDraw(canvas);
        }
        // Then the custom theme is drawn, and drawn again with borders hidden.
        prefs.setSelectThemeType("custom_theme");
        keyboard.keyboardView.onDraw(canvas);
        prefs.setShowBorder("hide");
        keyboard.keyboardView.onDraw(canvas);
    }

    @Test
    public void settingsButtonOpensTheSettings() throws Exception {
        new KeyboardPrefs(app).setAutoCapitalize(true);
        open(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        assertTrue(keyboard.keyboardView.isShifted()); // a sentence starts upper case
        keyboard.settingsButton.performClick();
        // The intent that the click started names SettingActivity as its component.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void hourlyRefreshRereadsTheConfigNode() throws Exception {
        AppPreferences.setOneTimeKeyBoardOpen("31121999"); // the daily report last went on 31 December 1999
        open(InputType.TYPE_CLASS_TEXT);
        // open stores today's date in the same ddMMyyyy form as the stored day it is compared
        // with.
        assertEquals(new SimpleDateFormat("ddMMyyyy").format(new Date()), AppPreferences.getOneTimeKeyBoardOpen());
        // Set to a value the refreshed config overwrites, so seeing "2" proves the config node was
        // read again.
        AppPreferences.setBackExtension("0");
        // idleFor moves the looper clock an hour so the hourly post runs; its answer comes on
        // another thread, so waitFor follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        waitFor(() -> AppPreferences.getBackExtension().equals("2"));
        assertEquals(View.GONE, keyboard.bannerFrame.getVisibility());
    }
}
