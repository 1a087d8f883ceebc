package app.keyboard.ui;

import android.view.View;

import com.android.keyboard.SoftKeyboard;

import java.util.List;

public class CandidateClickListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;
  public final int index;
  public final List candidates;

  public CandidateClickListener(SoftKeyboard softKeyboard, int i, List list) {
    this.keyboard = softKeyboard;
    this.index = i;
    this.candidates = list;
  }

  @Override
  public void onClick(View view) {
    SoftKeyboard.setLastSuggestion(keyboard, "");
    String charSequence;
    if (SoftKeyboard.isFullscreen(keyboard) && SoftKeyboard.getCompletions(keyboard) != null && index >= 0 && index < SoftKeyboard.getCompletions(keyboard).length) {
      keyboard.getCurrentInputConnection().commitCompletion(SoftKeyboard.getCompletions(keyboard)[index]);
      SoftKeyboard.updateShiftFromCursor(keyboard, keyboard.getCurrentInputEditorInfo());
    } else if (SoftKeyboard.getComposingText(keyboard).length() > 0) {
      SoftKeyboard.getComposingText(keyboard).setLength(index);
      charSequence = (String) candidates.get(index);
      SoftKeyboard.setComposingText(keyboard, new StringBuilder(charSequence + " "));
      SoftKeyboard.commitComposingFor(keyboard, keyboard.getCurrentInputConnection());
    }
    if (!SoftKeyboard.getSwitchLanguageButton(keyboard).getText().toString().equals("English")) {
      charSequence = keyboard.predictor.getWord(keyboard.transliteratedText);
      if (charSequence.equals("")) {
        keyboard.predictor.insertWord(keyboard.transliteratedText, (String) candidates.get(index), "");
      } else {
        keyboard.predictor.updateWord(charSequence, (String) candidates.get(index), "");
      }
    }
    keyboard.composingWord = "";
    keyboard.composingLength = 1;
    keyboard.suggestionsLayout.removeAllViews();
    keyboard.suggestionsScroll.setVisibility(View.GONE);
    SoftKeyboard.getTransliterationLayout(keyboard).setVisibility(View.VISIBLE);
    SoftKeyboard.getSwitchLanguageButton(keyboard).setVisibility(View.VISIBLE);
    SoftKeyboard.getSettingsButton(keyboard).setVisibility(View.VISIBLE);
    keyboard.categoryScroll.fullScroll(View.FOCUS_LEFT);
  }
}
