/*
 * Parses the transcription reply as a JSON array. On a "SUCCESS" status it puts the first
 * candidate plus a space in place of the composing text, then commits the composition whatever the
 * outcome.
 */
package app.keyboard.ui;

import android.util.Log;

import com.android.keyboard.SoftKeyboard;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class TranscriptionResponseListener implements Response.Listener<String> {
  public final SoftKeyboard keyboard;

  public TranscriptionResponseListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onResponse(String response) {
    Log.d("Response", response);
    try {
      // ["SUCCESS",[["word",["candidate",...]]]]: the candidate replaces the recognised text
      JSONArray answer = new JSONArray(response);
      if (answer.getString(0).equals("SUCCESS")) {
        String str = answer.getJSONArray(1).getJSONArray(0).getJSONArray(1).getString(0);
        // A newCursorPosition of 1 puts the cursor after the inserted text, so after the trailing
        // space.
        keyboard.getCurrentInputConnection().setComposingText(str + " ", 1);
      }
    } catch (JSONException e) {
      // A reply that is not valid JSON, or that lacks one of the nested arrays, ends up here; the
      // replacement is skipped but the commit below still runs.
      e.printStackTrace();
    }
    keyboard.getCurrentInputConnection().finishComposingText();
  }
}
