/*
 * Handles a failed transcription request by logging the Volley error and then committing whatever
 * text is being composed, so the editor does not stay in composing mode.
 */
package app.keyboard.ui;

import android.util.Log;

import com.android.keyboard.SoftKeyboard;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TranscriptionErrorListener implements Response.ErrorListener {
  public final SoftKeyboard keyboard;

  public TranscriptionErrorListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Concatenating with an empty string logs a null error as the text "null".
    Log.d("Error", "" + error);
    // keep the recognised text as it is
    keyboard.getCurrentInputConnection().finishComposingText();
  }
}
