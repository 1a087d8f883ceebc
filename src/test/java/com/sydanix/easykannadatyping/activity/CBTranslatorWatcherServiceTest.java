package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.EditText;

import com.sydanix.easykannadatyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.data.HistoryDbHelper;
import standin.StandInServer;

/**
 * Drives the clipboard bubble end to end: the settings switch, the overlay permission asked by
 * KannadaTranslate, then copies seen by the running service.
 */
@RunWith(RobolectricTestRunner.class)
public class CBTranslatorWatcherServiceTest {

    private Application app;
    private ActivityController<KannadaTranslate> translator;

    @Before
    public void setUp() throws Exception {
        // The translate step waits on a reply from this server, so it must be up before any screen
        // is built.
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // commit() rather than apply() so both languages are written before the activities read
        // them; the favourite row later must carry "en" and "kn".
        app.getSharedPreferences("preference_translator_key", Context.MODE_PRIVATE).edit()
                .putString("FROM_LANGUAGE", "en")
                .putString("TO_LANGUAGE", "kn")
                .commit();
        // Starting with the permission denied is what makes KannadaTranslate ask for it; it is
        // granted only after that request is seen.
        ShadowSettings.setCanDrawOverlays(false);
        // the bubble's ripple repeats forever: let the clock move only when a test moves it
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Each call builds a fresh settings screen and clicks the row once, so the first call turns
     * the watcher on and the second turns it off.
     */
    private void flipSettingsSwitch() {
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_clipboard_translator).performClick();
    }

    /** The settings switch on, KannadaTranslate asks for the overlay permission (2048), then starts the service. */
    private CBTranslatorWatcherService startFromTranslator() {
        flipSettingsSwitch();
        shadowOf(app).clearStartedServices(); // the settings screen's billing binding
        translator = Robolectric.buildActivity(KannadaTranslate.class).setup();
        ShadowActivity.IntentForResult ask = shadowOf(translator.get()).getNextStartedActivityForResult();
        assertEquals(2048, ask.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(translator.get()).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(CBTranslatorWatcherService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the start but does not run the service, so it is built here from
        // that same intent (flags 0, start id 1).
        return Robolectric.buildService(CBTranslatorWatcherService.class, started).create().startCommand(0, 1).get();
    }

    /**
     * Idling runs the clip-changed listener before the caller asserts.
     */
    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * DOWN then UP 50 ms later at the same point, with no move between, so the bubble sees a tap
     * rather than a drag.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copiedTextIsTranslatedInTheBubbleKeptAsFavouriteAndClosed() throws Exception {
        CBTranslatorWatcherService service = startFromTranslator();
        // The translator must leave the front first; while it is in front, copies are ignored.
        translator.pause().stop();
        copy("good morning");
        assertNotNull(service.overlayView.getParent());
        assertEquals(View.VISIBLE, service.overlayView.findViewById(R.id.collapse_view).getVisibility());

        // dragged past the top edge, the released bubble comes back inside the screen
        View bubble = service.overlayView.findViewById(R.id.collapse_view);
        long now = SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 200, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 20, -100, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 20, -100, 0));
        // Released at y = -100, the window's y is clamped to 0, the top edge.
        assertEquals(0, ((ViewRootImpl) service.overlayView.getParent()).mWindowAttributes.y);

        tap(service.overlayView.findViewById(R.id.collapse_view));
        assertTrue(service.expanded);
        assertEquals(View.VISIBLE, service.overlayView.findViewById(R.id.expanded_container).getVisibility());
        EditText input = (EditText) service.overlayView.findViewById(R.id.edt_service_input);
        assertEquals("good morning", input.getText().toString());

        service.overlayView.findViewById(R.id.img_service_translate).performClick();
        EditText result = (EditText) service.overlayView.findViewById(R.id.edt_service_result);
        // The reply comes from another thread, so the loop spends real time sleeping and also
        // moves the paused clock; it gives up after 10 s of wall time.
        long deadline = System.currentTimeMillis() + 10000;
        while (result.length() == 0 && System.currentTimeMillis() < deadline) {
            // a frame's worth of clock, so the layout pass (and its sync barrier) is done
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ", result.getText().toString());

        service.overlayView.findViewById(R.id.img_service_copy).performClick(); // not taken as a new copy
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.expanded);
        assertEquals("good morning", input.getText().toString());

        // Rows with history_type 2 are the ones the favourite button writes; exactly one is
        // expected.
        service.overlayView.findViewById(R.id.img_service_favorite).performClick();
        Cursor cursor = new HistoryDbHelper(app).getReadableDatabase().rawQuery(
                "SELECT input_text, translate_text, from_language, to_language FROM history WHERE history_type = 2", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("good morning", cursor.getString(0));
        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ", cursor.getString(1));
        assertEquals("en", cursor.getString(2));
        assertEquals("kn", cursor.getString(3));
        cursor.close();

        // the swap turns the texts round with the languages: the Kannada result is the new input
        service.overlayView.findViewById(R.id.img_service_rotate).performClick();
        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ", input.getText().toString());
        assertEquals("good morning", result.getText().toString());

        service.overlayView.findViewById(R.id.img_service_close).performClick();
        assertNull(service.overlayView.getParent());
        assertEquals(View.GONE, service.overlayView.findViewById(R.id.expanded_container).getVisibility());

        flipSettingsSwitch(); // off
        assertEquals(CBTranslatorWatcherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void copiesAreIgnoredWhileTheTranslatorScreenIsInFront() {
        CBTranslatorWatcherService service = startFromTranslator();
        copy("good morning");
        assertNull(service.overlayView.getParent());
    }

    @Test
    public void anUntouchedBubbleHidesItself() {
        CBTranslatorWatcherService service = startFromTranslator();
        translator.pause().stop();
        copy("hello");
        assertNotNull(service.overlayView.getParent());
        // Six seconds of looper time, with no touch, is enough for the bubble to take itself off
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(service.overlayView.getParent());
    }
}
