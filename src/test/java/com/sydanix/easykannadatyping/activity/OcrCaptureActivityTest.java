/*
 * Tests the live-camera text reader together with the translator that launches it, and the camera
 * permission dialogs. The first test goes from the translator's source dialog to
 * OcrCaptureActivity and feeds it one synthetic preview frame holding the test image. It then taps
 * the single detected text block and delivers that activity's result back to the translator, which
 * translates the text. The second test denies the camera and follows the rationale and denial
 * dialogs until the activity finishes. Unlike the translator test's helper, waitFor here does not
 * assert, so callers check afterwards.
 */
package com.sydanix.easykannadatyping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sydanix.easykannadatyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.imageio.ImageIO;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OcrCaptureActivityTest {

    /** An NV21 preview frame with the printed test image on white. */
    private static byte[] previewFrame(int width, int height) throws Exception {
        BufferedImage image = ImageIO.read(OcrCaptureActivityTest.class.getResourceAsStream("/ocr_english.png"));
        // NV21 holds a full luma plane of width*height bytes followed by interleaved chroma of
        // width*height/2 bytes, hence 3/2; for 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 in every chroma byte means no colour, so the frame is greyscale. The luma plane is
        // then overwritten with 255, which is white.
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, width * height, (byte) 255);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                // Integer BT.601 luma weights out of 1000: a pure red pixel gives 299*255/1000 =
                // 76, and pure white gives 255.
                int luma = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                // The image is placed 40 pixels from the left and 100 rows down. The frame must be
                // at least 40 wider and 100 taller than the image, or pixels spill into the next
                // row or past the luma plane.
                frame[(y + 100) * width + x + 40] = (byte) luma;
            }
        }
        return frame;
    }

    /**
     * Polls until the condition holds or millis have passed, idling the main looper each round; on
     * timeout it returns quietly.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void tappedTextBlockGoesBackToTheTranslatorWhichTranslatesIt() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Saving English as the source and Kannada as the target before the translator is built
        // makes it start with those languages.
        app.getSharedPreferences("preference_translator_key", Context.MODE_PRIVATE).edit()
                .putString("FROM_LANGUAGE", "en").putString("TO_LANGUAGE", "kn").commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        ActivityController<KannadaTranslate> controller = Robolectric.buildActivity(KannadaTranslate.class).setup();
        KannadaTranslate translator = controller.get();
        translator.findViewById(R.id.camera_imageview).performClick();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 in the source dialog starts OcrCaptureActivity for result with code 9003.
        sources.getListView().performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult started = shadowOf(translator).getNextStartedActivityForResult();
        assertEquals(9003, started.requestCode);
        assertEquals(OcrCaptureActivity.class.getName(), started.intent.getComponent().getClassName());

        // Registering a back-facing camera at id 0 gives the activity a camera to open.
        Camera.CameraInfo backCamera = new Camera.CameraInfo();
        backCamera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, backCamera);
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, started.intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(ocr.surfaceView).getFakeSurfaceHolder();
        // The fake holder's registered callbacks are called by hand; surfaceCreated is what lets
        // the activity start the preview checked next.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(ocr.camera).isPreviewing());
        Camera.Size size = ocr.camera.getParameters().getPreviewSize();
        // The frame is built at the camera's configured preview size, so its layout matches the
        // dimensions the activity expects.
        shadowOf(ocr.camera).invokePreviewCallback(previewFrame(size.width, size.height));
        // Up to 60 s is allowed for the frame to be processed, and exactly one text block view
        // must come out of it.
        waitFor(() -> ocr.textBlocksLayout.getChildCount() > 0, 60000);
        assertEquals(1, ocr.textBlocksLayout.getChildCount());

        ocr.textBlocksLayout.getChildAt(0).performClick();
        assertTrue(ocr.isFinishing());
        // Tapping the block finishes the activity with result code 0 and the recognized text under
        // the extra "String".
        assertEquals(0, shadowOf(ocr).getResultCode());
        Intent data = shadowOf(ocr).getResultIntent();
        assertEquals("good morning friend", data.getStringExtra("String"));

        // The translator is paused and resumed around receiving the result, as when returning from
        // another screen, and both of its speech engines must survive that.
        controller.pause();
        shadowOf(translator).receiveResult(started.intent, 0, data);
        controller.resume();
        assertFalse(shadowOf(translator.firstLanguageTts).isShutdown());
        assertFalse(shadowOf(translator.secondLanguageTts).isShutdown());
        EditText input = (EditText) translator.findViewById(R.id.edt_input);
        EditText result = (EditText) translator.findViewById(R.id.edt_result);
        assertEquals("good morning friend", input.getText().toString());
        waitFor(() -> result.length() > 0, 10000);
        assertEquals("ಒಳ್ಳೆಯ ಬೆಳಿಗ್ಗೆ ಸ್ನೇಹಿತ", result.getText().toString());
    }

    @Test
    public void withoutCameraPermissionTheRationaleAsksAndTheDenialDialogFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // With the camera denied and the rationale flag set, the activity shows an explanation
        // dialog instead of opening the camera. Its positive button then requests the camera with
        // code 2.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, new Intent(app, OcrCaptureActivity.class)).setup().get();
        assertNull(ocr.camera);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(ocr).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Replying with a denial makes the activity show another dialog. Its positive button
        // finishes the activity, and the camera is never opened.
        ocr.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ocr.isFinishing());
        assertNull(ocr.camera);
    }
}
