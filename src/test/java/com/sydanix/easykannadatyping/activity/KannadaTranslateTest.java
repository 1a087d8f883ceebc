/*
 * Drives the KannadaTranslate screen through its views as a user would and checks what it shows:
 * typing, the translate and rotate buttons, copy and share, speech output and voice input, and
 * reading text from a picked picture. Each test gets a freshly built activity from setUp, built
 * after StandInServer.start(). Work that finishes off the main thread is awaited with waitFor,
 * which keeps draining the main looper until its condition holds. The two nested shadow classes
 * replace MediaStore and GoogleApiAvailability methods only in the tests that name them in
 * @Config.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.data.HistoryItem;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.sydanix.easykannadatyping.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KannadaTranslateTest {

    private KannadaTranslate activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(KannadaTranslate.class).setup().get();
    }

    /**
     * Polls at most 400 times with a 50 ms sleep each, so it gives up after roughly 20 s of
     * sleeping. Each pass idles the main looper so that posted callbacks, such as a finished
     * translation writing its result, get to run.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle after the loop lets a result posted during the final sleep be seen before
        // the assert fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String result() {
        return activity.resultEditText.getText().toString();
    }

    /**
     * The wait ends as soon as the result field holds any text, so this works only when the field
     * starts empty; otherwise it returns before the new translation arrives.
     */
    private void translate(String text) throws InterruptedException {
        activity.inputEditText.setText(text);
        activity.translateButton.performClick();
        waitFor(() -> !result().isEmpty());
    }

    @Test
    public void englishIsTranslatedToKannadaAndKeptInHistory() throws Exception {
        // Clicking the second label puts English first and Kannada second, as the asserts below
        // show, so the input is read as English.
        activity.secondLanguageLabel.performClick();
        assertEquals("English", activity.firstLanguageLabel.getText().toString());
        assertEquals("Kannada", activity.secondLanguageLabel.getText().toString());

        translate("Good morning friend");

        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ ಸ್ನೇಹಿತ", result());
        // An empty first argument with created_date DESC returns the stored entries newest first;
        // exactly one must exist after a single translation.
        ArrayList<HistoryItem> history = activity.historyDatabase.queryHistoryByType1("", "created_date", "DESC");
        assertEquals(1, history.size());
        assertEquals("Good morning friend", history.get(0).getInputText());
        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ ಸ್ನೇಹಿತ", history.get(0).getTranslateText());
        assertEquals("kn", history.get(0).getToLanguage());
    }

    @Test
    public void rotateSwapsBackAndTranslatesKannadaToEnglish() throws Exception {
        activity.secondLanguageLabel.performClick();
        activity.inputEditText.setText("ಒಳ್ಳೆಯ ಸ್ನೇಹಿತ");

        // Rotate both swaps the two languages and translates the current input, so no translate
        // click is needed. The swap is also saved to prefs as FROM_LANGUAGE kn and TO_LANGUAGE en.
        activity.rotateButton.performClick();
        waitFor(() -> !result().isEmpty());

        assertEquals("good friend", result());
        assertEquals("Kannada", activity.firstLanguageLabel.getText().toString());
        assertEquals("kn", activity.prefs.getString("FROM_LANGUAGE", ""));
        assertEquals("en", activity.prefs.getString("TO_LANGUAGE", ""));
    }

    @Test
    public void emptyInputShowsThePrompt() {
        // Typing makes the speak button visible; the eraser then clears the field and hides
        // itself, leaving the input empty for the translate click.
        activity.inputEditText.setText("hello");
        assertEquals(View.VISIBLE, activity.speakInputButton.getVisibility());
        activity.eraserButton.performClick();
        assertEquals(View.GONE, activity.eraserButton.getVisibility());

        activity.translateButton.performClick();

        // With empty input the translate click only shows a toast and never starts the progress
        // bar.
        assertEquals(activity.getString(R.string.prompt_input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void noNetworkShowsTheMessageInsteadOfTranslating() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat the device as offline, so translate shows
        // the not-connected toast and the progress bar stays hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.inputEditText.setText("hello");

        activity.translateButton.performClick();

        assertEquals(activity.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void textsPassedInTheIntentAreShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KannadaTranslate.class)
                .putExtra("INPUT_TEXT", "hello").putExtra("TRANSLATE_TEXT", "ನಮಸ್ಕಾರ");
        KannadaTranslate opened = Robolectric.buildActivity(KannadaTranslate.class, intent).setup().get();

        assertEquals("hello", opened.inputEditText.getText().toString());
        assertEquals("ನಮಸ್ಕಾರ", opened.resultEditText.getText().toString());
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        activity.resultEditText.setText("ನಮಸ್ಕಾರ");

        activity.copyButton.performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ನಮಸ್ಕಾರ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheResultText() {
        activity.resultEditText.setText("ನೀರು");

        activity.shareButton.performClick();

        // Share starts a chooser; the actual ACTION_SEND intent with the result text travels
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("ನೀರು", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakReadsInputInKannadaAndResultInEnglish() {
        // Registering kn-IN and en-US as available lets both engines speak. With the default
        // languages the input engine uses kn-IN and the result engine uses en-US.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("kn", "IN"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        activity.inputEditText.setText("ನಮಸ್ಕಾರ");
        activity.resultEditText.setText("hello");

        activity.speakInputButton.performClick();
        activity.speakResultButton.performClick();

        ShadowTextToSpeech input = shadowOf(activity.firstLanguageTts);
        assertEquals("ನಮಸ್ಕಾರ", input.getLastSpokenText());
        assertEquals(new Locale("kn", "IN"), input.getCurrentLanguage());
        ShadowTextToSpeech result = shadowOf(activity.secondLanguageTts);
        assertEquals("hello", result.getLastSpokenText());
        assertEquals(new Locale("en", "US"), result.getCurrentLanguage());
    }

    @Test
    public void speakWithoutTheVoiceAsksToInstallIt() {
        // No locale is registered here, so the Kannada voice counts as missing: speaking starts
        // the install-voice-data screen and nothing is spoken.
        activity.inputEditText.setText("ನಮಸ್ಕಾರ");

        activity.speakInputButton.performClick();

        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity.firstLanguageTts).getLastSpokenText());
    }

    @Test
    public void voiceInputAsksInTheSourceLanguageAndFillsTheInput() {
        activity.voiceButton.performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // With the default languages the source is Kannada, so the recognizer is asked for kn_IN.
        // Feeding back one recognized string then fills the input field with it.
        assertEquals("kn_IN", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("ನಮಸ್ಕಾರ")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);

        assertEquals("ನಮಸ್ಕಾರ", activity.inputEditText.getText().toString());
    }

    /** Robolectric's MediaStore hands back a blank bitmap; read the picked file as a device does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException {
            // Opens the picked uri through the content resolver and decodes it; try-with-resources
            // closes the stream even when decoding throws.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void galleryPictureIsReadByOcrAndTranslated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage access up front lets the gallery choice start the picker directly;
        // without it the activity first asks for permissions, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "picked.png");
        // The test image is copied to a real file so that the picker result can point at it with a
        // file uri that DecodingMedia can open.
        try (InputStream in = getClass().getResourceAsStream("/ocr_english.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // English first and Kannada second, so the text read from the picture is translated into
        // Kannada.
        activity.secondLanguageLabel.performClick();

        activity.cameraButton.performClick();
        // Item 1 in the source dialog is the gallery, as the ACTION_PICK assert that follows
        // confirms.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is built from the intent the activity sent, and its own result code and
        // result intent are handed back, so the crop output reaches the activity the way it would
        // on a device.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitFor(() -> !result().isEmpty());
        // Both texts are trimmed, so extra leading or trailing whitespace from reading the picture
        // does not fail the match.
        assertEquals("good morning friend", activity.inputEditText.getText().toString().trim());
        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ ಸ್ನೇಹಿತ", result().trim());
    }

    /** Play services present and up to date, as on an ordinary phone. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesAvailable {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Always reports success, so code that checks Play services proceeds as if they are
            // installed and current.
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    @Config(shadows = PlayServicesAvailable.class)
    public void cameraOrGalleryFromTheSourceDialogAsksItsPermissionAndGoesToTheCropper() {
        // Opens the source dialog directly. No storage permission is granted beforehand, so
        // choosing the gallery must first request permissions.
        activity.showCameraGalleryDialog();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permission request uses code 9. Granting the requested permissions and replying with
        // two zeros (PERMISSION_GRANTED) lets the activity go on to the picker.
        assertEquals(9, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(9, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery picker is started with code 1889, and the uri it returns is passed on
        // unchanged as the cropper's source.
        assertEquals(1889, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));

        activity.showCameraGalleryDialog();
        sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 is the camera, started with code 1888. The permissions granted above let it start
        // without another permission round.
        sources.performItemClick(sources.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1888, shot.requestCode);
        // The camera reply carries no data; the cropper is given the activity's own imageOutputUri
        // as its source instead.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(activity.imageOutputUri, shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));
    }
}
