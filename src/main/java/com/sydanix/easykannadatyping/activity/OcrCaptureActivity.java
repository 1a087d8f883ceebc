/*
 * Camera screen that reads text live. It opens the camera once permission is granted and the
 * recognizer exists, and streams preview frames one at a time to a background task. That task
 * converts and rotates each frame, runs the text recognizer and lists the found blocks as tappable
 * views. Tapping a block returns its text to the caller and finishes. The camera and the preview
 * surface can become ready in either order, so startCamera and surfaceCreated each check the
 * other's state before starting the preview.
 */
package com.sydanix.easykannadatyping.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.sydanix.easykannadatyping.R;

import app.ui.listeners.OcrBlockClickListener;
import app.ui.listeners.OcrDismissClickListener;
import app.ui.listeners.OcrPermissionClickListener;

import java.io.IOException;
import java.util.List;

public class OcrCaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Intent extra names read in startCamera; both default to false.
     */
    public static final String AutoFocus = "AutoFocus";
    public static final String UseFlash = "UseFlash";
    /**
     * Extra key under which the tapped text is returned.
     */
    public static final String TextBlockObject = "String";

    public SurfaceView surfaceView;
    public LinearLayout textBlocksLayout;
    public Camera camera;
    public TextRecognizer textRecognizer;
    public AlertDialog rationaleDialog;
    /**
     * Tracks whether the preview surface exists, since the camera may open before or after it.
     */
    public boolean surfaceAvailable;
    /**
     * True while a DetectTask runs; onPreviewFrame drops frames until it is cleared.
     */
    public boolean detecting;
    /**
     * Degrees that turn frames and the preview upright, computed in startCamera.
     */
    public int frameRotation;

    public OcrCaptureActivity() {
        super();
        this.surfaceAvailable = false;
        this.detecting = false;
        this.frameRotation = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        surfaceView = (SurfaceView) findViewById(R.id.preview);
        textBlocksLayout = (LinearLayout) findViewById(R.id.text_blocks);
        // Registered before the permission check so surface events are tracked whichever way
        // permission goes.
        surfaceView.getHolder().addCallback(this);

        // Check for the camera permission before accessing the camera
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // With permission already held, the recognizer is built now and onResume opens the camera;
        // otherwise both wait for the permission result.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createTextRecognizer();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Asks for the camera permission directly, or first shows a non-cancelable rationale dialog
     * whose OK button gets its own listener.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Request code 2 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }
        rationaleDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.ocr_permission_camera_rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Setting the listener after show() replaces the button's default handling, so OK does not
        // close the dialog itself; onRequestPermissionsResult dismisses it.
        rationaleDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OcrPermissionClickListener(this, this, permissions));
    }

    private void createTextRecognizer() {
        textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code goes to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Closes the rationale dialog that its OK button left open.
        if (rationaleDialog != null) {
            rationaleDialog.dismiss();
            rationaleDialog = null;
        }
        // An empty result array, as from an interrupted request, counts as denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createTextRecognizer();
            // startCamera returns early once a camera is open, so a following onResume does not
            // open it twice.
            startCamera();
            return;
        }
        // On denial, a dialog explains the missing permission, with OcrDismissClickListener on its
        // OK button.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.ocr_no_camera_permission)
                .setPositiveButton(android.R.string.ok, new OcrDismissClickListener(this))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera each time the screen returns; startCamera does nothing while there is
        // no recognizer.
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on every pause so the camera is not held in the background.
        stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted.
        if (textRecognizer != null) {
            textRecognizer.release();
        }
    }

    private void startCamera() {
        // Needs the recognizer and skips when a camera is already open, so repeated calls are
        // harmless.
        if (textRecognizer == null || camera != null) {
            return;
        }
        try {
            // Opening can throw, for example when the camera is in use; then camera stays null and
            // nothing else is set up.
            camera = Camera.open();
        } catch (RuntimeException exception) {
            exception.printStackTrace();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the AutoFocus extra asks for it and the camera
        // supports it.
        if (getIntent().getBooleanExtra(AutoFocus, false) && focusModes != null
                && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // The torch is set only when the UseFlash extra asks for it and the camera supports it.
        if (getIntent().getBooleanExtra(UseFlash, false) && flashModes != null
                && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);

        // Turn the preview and the frames upright for the screen's rotation
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Reads the sensor orientation of camera id 0.
        Camera.getCameraInfo(0, info);
        // getRotation gives 0 to 3 quarter turns, so this is 0, 90, 180 or 270.
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Sensor orientation minus display rotation, kept in 0 to 359; for example, a sensor at 90
        // with the screen at 270 gives (90 - 270 + 360) % 360 = 180.
        frameRotation = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(frameRotation);
        // From here, every preview frame reaches onPreviewFrame.
        camera.setPreviewCallback(this);
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceAvailable) {
            startPreview(surfaceView.getHolder());
        }
    }

    /**
     * Attaches the camera to the surface and starts the preview; an I/O failure is printed and the
     * preview stays off.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is removed before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling lets startCamera open the camera again on resume.
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the camera opened first, the preview starts now.
        surfaceAvailable = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceAvailable = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // One frame at a time: frames arriving while the recognizer is busy are dropped
        if (detecting || data == null) {
            return;
        }
        detecting = true;
        // The preview size is read for each frame so the task knows how to lay out the NV21 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // detecting stays true until this task's onPostExecute clears it.
        new DetectTask(size.width, size.height).execute(data);
    }

    /**
     * Returns the tapped text under TextBlockObject and finishes; the caller receives
     * RESULT_CANCELED with the text in the data intent.
     */
    public void onTap(String text) {
        Intent data = new Intent();
        data.putExtra(TextBlockObject, text);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    /**
     * Replaces the list with one inflated view per recognised block, skipping null blocks and
     * blocks without text; each view's listener gets its own block's text.
     */
    public void showTextBlocks(SparseArray<TextBlock> items) {
        textBlocksLayout.removeAllViews();
        for (int i = 0; i < items.size(); ++i) {
            TextBlock item = items.valueAt(i);
            if (item != null && item.getValue() != null) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_ocr_text_block, textBlocksLayout, false);
                textView.setText(item.getValue());
                textView.setOnClickListener(new OcrBlockClickListener(this, item.getValue()));
                textBlocksLayout.addView(textView);
            }
        }
    }

    /** Camera preview frames are NV21; the recognizer takes a bitmap. */
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        // NV21 holds width*height luma bytes followed by interleaved V,U bytes, one pair per 2x2
        // pixel block, so frameSize is both the pixel count and the offset where chroma starts.
        int frameSize = width * height;
        int[] pixels = new int[frameSize];
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two pixel rows, hence j >> 1; for example, width 640 and j =
            // 3 start at frameSize + 640.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                // Luma is read unsigned and offset by the video-range base of 16; values below 16
                // clamp to 0.
                int y = (0xff & data[j * width + i]) - 16;
                if (y < 0) {
                    y = 0;
                }
                // A new V,U pair is read on each even column and reused for the odd column after
                // it; V comes first in NV21.
                if ((i & 1) == 0) {
                    v = (0xff & data[uvp++]) - 128;
                    u = (0xff & data[uvp++]) - 128;
                }
                // Fixed-point BT.601 conversion with coefficients scaled by 1024 (1192 is about
                // 1.164 times 1024); each channel clamps to 0..262143, an 18-bit range.
                int y1192 = 1192 * y;
                int r = Math.max(0, Math.min(262143, y1192 + 1634 * v));
                int g = Math.max(0, Math.min(262143, y1192 - 833 * v - 400 * u));
                int b = Math.max(0, Math.min(262143, y1192 + 2066 * u));
                // Each 18-bit channel keeps its top 8 bits: r << 6 moves bits 10-17 to 16-23, g >>
                // 2 to 8-15 and b >> 10 to 0-7, with alpha fixed at 0xff. For example, y = 235
                // with no chroma gives 1192 * 219 = 261048 per channel, which becomes 254 and so
                // 0xfffefefe.
                pixels[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Converts, rotates and recognises one preview frame off the main thread, then shows the
     * blocks and reopens the gate for the next frame.
     */
    @SuppressLint("StaticFieldLeak")
    public class DetectTask extends AsyncTask<byte[], Void, SparseArray<TextBlock>> {
        public final int width;
        public final int height;

        public DetectTask(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public SparseArray<TextBlock> doInBackground(byte[]... frames) {
            try {
                Bitmap bitmap = nv21ToBitmap(frames[0], width, height);
                // Rotating by frameRotation makes the text upright for the recognizer; the final
                // true argument turns on filtering.
                if (frameRotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(frameRotation);
                    // width and height are the unrotated frame's sizes, so the whole source bitmap
                    // is covered.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                return textRecognizer.detect(frame);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(SparseArray<TextBlock> items) {
            // Cleared first, even after a failure, so the next frame can be taken.
            detecting = false;
            // Results are not shown once the activity is finishing, for example after a block was
            // tapped.
            if (items != null && !isFinishing()) {
                showTextBlocks(items);
            }
        }
    }
}
