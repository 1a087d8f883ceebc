/*
 * Foreground service that watches the clipboard and floats a translator bubble over other apps.
 * When new text is copied, it fills the overlay's input, shows the collapsed bubble with a ripple
 * and schedules it to hide after five seconds. Tapping expands a panel whose buttons are wired to
 * listener classes that call back into this service's public fields and methods. TranslateTask
 * fetches a translation over HTTP, writes it to the result field and records it in history. The
 * handler, the overlay parameters and the expanded and isViewShown flags are shared between the
 * service and those listeners.
 */
package com.sydanix.easykannadatyping.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.sydanix.easykannadatyping.R;

import ads.manager.ThemeResolver;
import app.data.HistoryDbHelper;
import app.data.RippleView;
import app.ui.listeners.ClipboardChangeListener;
import app.ui.listeners.CopyResultListener;
import app.ui.listeners.DragTouchListener;
import app.ui.listeners.FavoriteClickListener;
import app.ui.listeners.HideOverlayRunnable;
import app.ui.listeners.LanguageSwapListener;
import app.ui.listeners.OpenSettingsListener;
import app.ui.listeners.ServiceClearClickListener;
import app.ui.listeners.ServiceCloseClickListener;
import app.ui.listeners.ServiceSpeakInputClickListener;
import app.ui.listeners.ServiceSpeakResultClickListener;
import app.ui.listeners.ServiceTranslateClickListener;
import app.ui.listeners.ShareTextListener;
import app.ui.listeners.TranslatorModeListener;
import app.ui.listeners.TtsInitListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CBTranslatorWatcherService extends Service {

    /**
     * Id passed to startForeground for the ongoing notification.
     */
    public static int notificationId = 1001;
    /**
     * Used both to create the channel on Android O and above and to build the notification on it.
     */
    public static final String CHANNEL_ID = "translator_service_channel";

    public WindowManager windowManager;
    public View overlayView;
    /**
     * Layout for the overlay window; its FLAG_NOT_FOCUSABLE bit is toggled so that only the
     * expanded panel takes input focus.
     */
    public WindowManager.LayoutParams overlayParams;
    /**
     * Display size in pixels, filled in onCreate.
     */
    public Point screenSize;
    public int initialX;
    public int initialY;
    public int initialTouchX;
    public int initialTouchY;
    /**
     * Set back to false whenever a new clip collapses the overlay.
     */
    public boolean expanded;
    /**
     * Set true once the overlay has been added or updated for a new clip.
     */
    public boolean isViewShown;
    /**
     * Runs the delayed hide; all its pending work is cleared on a new clip and on destroy.
     */
    public Handler handler;
    public SharedPreferences preferences;
    public ClipboardManager clipboardManager;
    public ClipboardChangeListener clipboardListener;
    public HistoryDbHelper historyDbHelper;
    public TextToSpeech textToSpeech;
    /**
     * Reset to false whenever a new TextToSpeech engine is created.
     */
    public boolean ttsReady;
    public Locale locale;
    public String fromLanguage;
    public String toLanguage;
    public View collapseView;
    public View expandView;

    /**
     * Starts collapsed and hidden, with no speech engine ready and empty language codes;
     * everything else is set up in onCreate.
     */
    public CBTranslatorWatcherService() {
        super();
        this.expanded = false;
        this.isViewShown = false;
        this.ttsReady = false;
        this.fromLanguage = "";
        this.toLanguage = "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started rather than bound, so binding gets null.
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate() {
        super.onCreate();
        // Goes foreground first, with the notification from buildNotification, before any other
        // setup.
        this.startForeground(notificationId, this.buildNotification());

        // Same preferences file from which onClipboardChanged reads preference_active.
        this.preferences = getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        this.historyDbHelper = new HistoryDbHelper(this);
        this.handler = new Handler();
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        this.screenSize = new Point();
        this.windowManager.getDefaultDisplay().getSize(this.screenSize);

        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // The window wraps its content, is translucent, and starts not focusable so it does not
        // take typing away from other apps.
        this.overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|END gravity, x counts from the right edge and y from the top, so the bubble
        // starts at the right edge, 100 px down.
        this.overlayParams.gravity = Gravity.TOP | Gravity.END;
        this.overlayParams.x = 0;
        this.overlayParams.y = 100;

        // Inflated once without a parent; it is attached to the window manager only when a clip
        // arrives.
        this.overlayView = LayoutInflater.from(this).inflate(R.layout.layout_translator_service, null);
        this.collapseView = this.overlayView.findViewById(R.id.collapse_view);
        this.expandView = this.overlayView.findViewById(R.id.expanded_container);
        EditText inputField = (EditText) this.overlayView.findViewById(R.id.edt_service_input);
        EditText resultField = (EditText) this.overlayView.findViewById(R.id.edt_service_result);
        TextView fromText = (TextView) this.overlayView.findViewById(R.id.txt_service_from);
        TextView toText = (TextView) this.overlayView.findViewById(R.id.txt_service_to);
        // Both arrays put the first language at index 0 and the second at 1, so codes and names
        // pair by position.
        String[] languageCodes = new String[]{getString(R.string.first_language_id), getString(R.string.second_language_id)};
        String[] languageNames = new String[]{getString(R.string.first_language), getString(R.string.second_language)};

        // The collapsed bubble gets a touch listener for dragging as well as a click listener for
        // switching mode.
        this.collapseView.setOnTouchListener(new DragTouchListener(this));
        this.collapseView.setOnClickListener(new TranslatorModeListener(this, this.collapseView, this.expandView, languageCodes, languageNames, fromText, toText));
        ImageView translateButton = (ImageView) this.overlayView.findViewById(R.id.img_service_translate);
        translateButton.setOnClickListener(new ServiceTranslateClickListener(this, translateButton, inputField));
        ImageView rotateButton = (ImageView) this.overlayView.findViewById(R.id.img_service_rotate);
        rotateButton.setOnClickListener(new LanguageSwapListener(this, rotateButton, fromText, toText, languageCodes, languageNames, inputField, resultField));
        this.overlayView.findViewById(R.id.img_service_speak_input).setOnClickListener(new ServiceSpeakInputClickListener(this));
        this.overlayView.findViewById(R.id.img_service_speak).setOnClickListener(new ServiceSpeakResultClickListener(this));
        this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        this.overlayView.findViewById(R.id.img_service_copy).setOnClickListener(new CopyResultListener(this, this.clipboardManager, resultField));
        this.overlayView.findViewById(R.id.img_service_share).setOnClickListener(new ShareTextListener(this, resultField, this.expandView, this.collapseView));
        this.overlayView.findViewById(R.id.img_service_clear).setOnClickListener(new ServiceClearClickListener(this, inputField, resultField));
        ImageView favoriteIcon = (ImageView) this.overlayView.findViewById(R.id.img_service_favorite_anim);
        this.overlayView.findViewById(R.id.img_service_favorite).setOnClickListener(new FavoriteClickListener(this, favoriteIcon, inputField, resultField));
        this.overlayView.findViewById(R.id.img_service_close).setOnClickListener(new ServiceCloseClickListener(this, this.collapseView, this.expandView));
        this.overlayView.findViewById(R.id.img_service_settings).setOnClickListener(new OpenSettingsListener(this, this.collapseView, this.expandView));

        // Registered last, after every view the callback reads has been found.
        this.clipboardListener = new ClipboardChangeListener(this);
        this.clipboardManager.addPrimaryClipChangedListener(this.clipboardListener);
    }

    @Override
    public void onDestroy() {
        // Drops a pending hide so it cannot run after the overlay is gone.
        this.handler.removeCallbacksAndMessages(null);
        this.clipboardManager.removePrimaryClipChangedListener(this.clipboardListener);
        // The view is attached only after a clip arrives, so removal is guarded by its parent.
        if (this.overlayView.getParent() != null) {
            this.windowManager.removeView(this.overlayView);
        }
        // stop ends any speech in progress and shutdown frees the engine.
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
        }
        // Passing true also removes the ongoing notification.
        this.stopForeground(true);
        super.onDestroy();
    }

    /**
     * Builds the ongoing, low-importance notification; on Android O and above it first creates the
     * channel, since notifications there must name one.
     */
    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.service_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.service_notification_title))
                .setContentText(getString(R.string.service_notification_text))
                .setOngoing(true)
                .build();
    }

    /**
     * Shows the collapsed bubble with newly copied text. It returns early when the translator
     * screen is active, or when the clip is missing, empty, non-text, blank or one of this app's
     * own results.
     */
    public void onClipboardChanged() {
        // The translator screen handles its own clipboard while it is in front
        if (this.preferences.getBoolean("preference_active", false)) {
            return;
        }
        ClipData clip = this.clipboardManager.getPrimaryClip();
        // the copy buttons' own results (TRANSLATE_RESULT) are not new input
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null
                || "TRANSLATE_RESULT".equals(String.valueOf(clip.getDescription().getLabel()))) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // Whitespace-only text, such as a few spaces, is ignored.
        if ("".equals(text.trim())) {
            return;
        }
        // Cancels an earlier hide so the new clip gets the full five seconds.
        this.handler.removeCallbacksAndMessages(null);
        ((EditText) this.overlayView.findViewById(R.id.edt_service_input)).setText(text);
        ((EditText) this.overlayView.findViewById(R.id.edt_service_result)).setText("");
        // Always starts collapsed, even if the panel was open, so each new clip resets the
        // overlay.
        this.expanded = false;
        this.overlayView.findViewById(R.id.root_container).setVisibility(View.VISIBLE);
        this.collapseView.setVisibility(View.VISIBLE);
        this.expandView.setVisibility(View.GONE);
        // The collapsed bubble must not take focus, so the flag is set again in case a tap cleared
        // it.
        this.overlayParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Uses addView the first time and only updates the layout for later clips, since adding an
        // already attached view throws.
        if (this.overlayView.getParent() == null) {
            this.windowManager.addView(this.overlayView, this.overlayParams);
        } else {
            this.windowManager.updateViewLayout(this.overlayView, this.overlayParams);
        }
        this.isViewShown = true;
        ((RippleView) this.overlayView.findViewById(R.id.content)).start();
        // Hides the overlay after 5000 ms unless a later clip or onDestroy removes the callback
        // first.
        this.handler.postDelayed(new HideOverlayRunnable(this), 5000);
    }

    /**
     * Handles a tap on the overlay. When the bubble is showing, it clears FLAG_NOT_FOCUSABLE so
     * the panel about to open can take the keyboard, then forwards the tap as a click on the
     * bubble.
     */
    public void onOverlayTapped() {
        // The expanded panel takes the keyboard, the bubble does not
        if (this.canExpand()) {
            this.overlayParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        this.collapseView.performClick();
    }

    /**
     * True while the collapsed bubble is visible, which is when a tap should open the panel.
     */
    public boolean canExpand() {
        return this.collapseView.getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the system status_bar_height dimension in pixels; getIdentifier gives 0 when the
     * resource is not found, and then 0 is returned.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Replaces any current speech engine: the old one is stopped and shut down, ttsReady is
     * cleared, and a new engine is created whose init result goes to TtsInitListener with the
     * requested locale.
     */
    public void setupTextToSpeech(Locale locale) {
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
        }
        this.ttsReady = false;
        this.textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, locale));
    }

    public boolean isNetworkAvailable(Context context) {
        return ThemeResolver.isNetworkAvailable(context);
    }

    /**
     * Fetches a translation off the main thread and shows it in the overlay. Params are the text,
     * the source code and the target code, in that order. As an inner class it reaches the
     * service's overlay and history helper.
     */
    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTask<String, String, Void> {
        public InputStream responseStream = null;
        public String responseText = "";
        public String sourceCode;
        public String targetCode;
        public String inputText;

        @Override
        public Void doInBackground(String... params) {
            // Params are kept in fields so onPostExecute can record them in history.
            this.inputText = params[0];
            this.sourceCode = params[1];
            this.targetCode = params[2];
            HttpURLConnection connection = null;
            try {
                // The URL is the translate_url_template resource with {1} and {2} replaced by the
                // source and target codes, plus the UTF-8 URL-encoded text appended; for example,
                // hi there is appended as hi+there.
                String urlstring = getString(R.string.translate_url_template).replace("{1}", params[1]).replace("{2}", params[2]) + URLEncoder.encode(params[0], "UTF-8");
                connection = (HttpURLConnection) new URL(urlstring).openConnection();
                // A desktop browser User-Agent is sent with the request.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                this.responseStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(this.responseStream, StandardCharsets.UTF_8), 8);
                StringBuilder responseStringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets its newline back, since readLine strips it.
                    responseStringBuilder.append(line).append("\n");
                }
                this.responseStream.close();
                this.responseText = responseStringBuilder.toString();
            } catch (Exception exception) {
                // Any network or I/O failure leaves responseText empty, which makes onPostExecute
                // fail to parse and show the failure toast.
                exception.printStackTrace();
            } finally {
                // The connection is disconnected whether or not the read succeeded.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Element 0 of the response is an array of segments, and each segment is an array
                // whose element 0 is translated text.
                JSONArray array = new JSONArray(this.responseText).getJSONArray(0);
                StringBuilder resultBuilder = new StringBuilder();
                // For [[["Hello ","x"],["world","y"]]] the loop appends Hello and then world,
                // giving Hello world.
                for (int i = 0; i < array.length(); ++i) {
                    // An empty-string entry ends the list; anything after it is ignored.
                    if ("".equals(array.get(i))) {
                        break;
                    }
                    resultBuilder.append(array.getJSONArray(i).getString(0));
                }
                ((EditText) overlayView.findViewById(R.id.edt_service_result)).setText(resultBuilder.toString());
                // Only a parsed result is saved, with the text and codes kept by doInBackground
                // and the current time in milliseconds.
                historyDbHelper.insertHistory(this.inputText, resultBuilder.toString(), this.sourceCode, this.targetCode, System.currentTimeMillis(), 1);
            } catch (JSONException exception) {
                // A parse failure, including the empty response left by a network error, shows a
                // toast and leaves the result field unchanged.
                exception.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.translate_failed), Toast.LENGTH_LONG).show();
            }
        }
    }
}
