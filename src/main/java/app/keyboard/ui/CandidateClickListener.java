/*
 * Handles a tap on one suggestion candidate. It commits either an editor-supplied completion or
 * the chosen word, and lets the predictor learn the choice unless the language button reads
 * "English". It then resets composing state and swaps the suggestion strip back for the normal
 * toolbar.
 */
package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

import java.util.List;

public class CandidateClickListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;
  /**
   * Position of this candidate in candidates and, in fullscreen, in the keyboard's completions
   * array.
   */
  public final int index;
  public final List candidates;

  public CandidateClickListener(SoftKeyboard softKeyboard, int i, List list) {
    this.keyboard = softKeyboard;
    this.index = i;
    this.candidates = list;
  }

  @Override
  public void onClick(View view) {
    keyboard.lastSuggestion = "";
    String charSequence;
    // Completions are used only in fullscreen mode with index inside the completions array;
    // otherwise the composing branch runs if there is text.
    if (keyboard.fullscreenMode && keyboard.completions != null && index >= 0 && index < keyboard.completions.length) {
      keyboard.getCurrentInputConnection().commitCompletion(keyboard.completions[index]);
      keyboard.updateShiftFromCursor(keyboard.getCurrentInputEditorInfo());
    } else if (keyboard.composingText.length() > 0) {
      keyboard.composingText.setLength(index);
      charSequence = (String) candidates.get(index);
      // The candidate replaces the composing text with one trailing space, e.g. "hello" becomes
      // "hello ", before commitComposing sends it.
      keyboard.composingText = new StringBuilder(charSequence + " ");
      keyboard.commitComposing(keyboard.getCurrentInputConnection());
    }
    if (!keyboard.switchLanguageButton.getText().toString().equals("English")) {
      charSequence = keyboard.predictor.getSelectedWord(keyboard.transliteratedText);
      // An empty result from getSelectedWord leads to insertWord; any other result updates the
      // stored selection instead.
      if (charSequence.equals("")) {
        keyboard.predictor.insertWord(keyboard.transliteratedText, (String) candidates.get(index), "");
      } else {
        keyboard.predictor.updateWordSelection(keyboard.transliteratedText, (String) candidates.get(index), "");
      }
    }
    keyboard.composingWord = "";
    keyboard.composingLength = 1;
    keyboard.suggestionsLayout.removeAllViews();
    keyboard.suggestionsScroll.setVisibility(View.GONE);
    keyboard.transliterationLayout.setVisibility(View.VISIBLE);
    keyboard.switchLanguageButton.setVisibility(View.VISIBLE);
    keyboard.settingsButton.setVisibility(View.VISIBLE);
    keyboard.categoryScroll.fullScroll(View.FOCUS_LEFT);
  }
}
