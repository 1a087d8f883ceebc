/*
 * Handles a Volley transliteration response by taking the first candidate and caching it against
 * the lowercased last input. Unless the keyboard's lastWasTyped flag is set, it also replaces the
 * composed text with that candidate.
 */
package app.keyboard.ui;

import android.util.Log;

import com.android.keyboard.SoftKeyboard;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class TransliterationResponseListener implements Response.Listener<String> {
  public final SoftKeyboard keyboard;

  public TransliterationResponseListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onResponse(String response) {
    Log.d("Response", response);
    try {
      // ["SUCCESS",[["word",["candidate",...]]]]
      JSONArray answer = new JSONArray(response);
      if (answer.getString(0).equals("SUCCESS")) {
        // For ["SUCCESS",[["ab",["X","Y"]]]] this path yields X, the first candidate.
        String str = answer.getJSONArray(1).getJSONArray(0).getJSONArray(1).getString(0);
        keyboard.transliterator.insertTransliteration(keyboard.lastInput.toLowerCase(), str);
        if (!keyboard.lastWasTyped) {
          // Deletes composingLength characters before the cursor, then commits the candidate with
          // a trailing space and resets the composing state.
          keyboard.getCurrentInputConnection().deleteSurroundingText(keyboard.composingLength, 0);
          keyboard.getCurrentInputConnection().setComposingText(str + " ", 1);
          keyboard.getCurrentInputConnection().finishComposingText();
          keyboard.composingWord = "";
          keyboard.composingLength = 1;
        }
      }
    } catch (JSONException e) {
      // A malformed or too short response throws here and is only printed, leaving the text
      // unchanged.
      e.printStackTrace();
    }
  }
}
