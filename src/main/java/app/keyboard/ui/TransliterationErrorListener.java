/*
 * When a transliteration request fails, logs the error. If the keyboard's lastWasTyped flag is
 * false, it also resets composingWord to empty and composingLength to 1; otherwise both are left
 * unchanged.
 */
package app.keyboard.ui;

import android.util.Log;

import com.android.keyboard.SoftKeyboard;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TransliterationErrorListener implements Response.ErrorListener {
  public final SoftKeyboard keyboard;

  public TransliterationErrorListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("Error", "" + error);
    if (!keyboard.lastWasTyped) {
      keyboard.composingWord = "";
      keyboard.composingLength = 1;
    }
  }
}
