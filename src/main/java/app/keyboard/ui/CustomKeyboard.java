/*
 * Extends the platform Keyboard so that keys built from XML use a hit test that stretches edge
 * keys past their bounds. It also lets the newline key be relabelled for the current editor
 * action. Keys are created while the superclass constructor parses the layout, which records the
 * newline key in enterKey. Later, updateEnterKeyIcon rewrites that key's label or icon from an
 * editor's imeOptions.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import ads.manager.KeyboardPrefs;
import com.sydanix.easykannadatyping.R;

public class CustomKeyboard extends Keyboard {
  /**
   * Newline key found during parsing, or null if the layout has none; updateEnterKeyIcon mutates
   * it in place.
   */
  public Key enterKey;
  public KeyboardPrefs prefs;
  public Context context;

  public CustomKeyboard(Context context, int xmlLayoutResId) {
    super(context, xmlLayoutResId);
    this.context = context;
    initPrefs();
  }

  public CustomKeyboard(Context context, int xmlLayoutResId, int modeId) {
    super(context, xmlLayoutResId, modeId);
    this.context = context;
    initPrefs();
  }

  /**
   * Sets neither context nor prefs, so both stay null for keyboards built from a character list.
   */
  public CustomKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
    super(context, layoutTemplateResId, characters, columns, horizontalPadding);
  }

  private void initPrefs() {
    prefs = new KeyboardPrefs(context);
  }

  /**
   * Runs inside the superclass constructor, before context is assigned. Because enterKey has no
   * initializer, the key stored here survives construction. If several keys send code 10, the last
   * one parsed wins.
   */
  @Override
  public Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
    Key key = new EdgeAwareKey(res, parent, x, y, parser);
    // remember the key that sends a newline, so its face can follow the editor's action
    if (key.codes[0] == 10) {
      enterKey = key;
    }
    return key;
  }

  public void updateEnterKeyIcon(Resources res, int options) {
    if (enterKey == null) return;

    // The mask keeps the action bits plus the no-enter-action flag, so an editor with
    // IME_FLAG_NO_ENTER_ACTION never matches an action case. For example, IME_ACTION_DONE with
    // that flag gives 0x40000006, not 6, and falls to the return icon.
    switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
      case EditorInfo.IME_ACTION_GO:
        // Text actions clear both icons so the label is drawn instead.
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = res.getText(R.string.label_go_key);
        break;
      case EditorInfo.IME_ACTION_NEXT:
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = res.getText(R.string.label_next_key);
        break;
      case EditorInfo.IME_ACTION_DONE:
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = res.getText(R.string.label_done_key);
        break;
      case EditorInfo.IME_ACTION_SEND:
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = res.getText(R.string.label_send_key);
        break;
      case EditorInfo.IME_ACTION_SEARCH:
        // Icon cases null the label but leave iconPreview as it was.
        enterKey.icon = ContextCompat.getDrawable(context, R.drawable.sym_keyboard_search);
        enterKey.label = null;
        break;
      default:
        enterKey.icon = ContextCompat.getDrawable(context, R.drawable.sym_keyboard_return);
        enterKey.label = null;
        break;
    }
  }

  private static class EdgeAwareKey extends Key {
    public EdgeAwareKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
      super(res, parent, x, y, parser);
    }

    @Override
    public boolean isInside(int touchX, int touchY) {
      boolean leftEdge = (edgeFlags & EDGE_LEFT) > 0;
      boolean rightEdge = (edgeFlags & EDGE_RIGHT) > 0;
      boolean topEdge = (edgeFlags & EDGE_TOP) > 0;
      boolean bottomEdge = (edgeFlags & EDGE_BOTTOM) > 0;

      // On a flagged edge the outer bound is relaxed, so touches beyond the key still hit it. A
      // key at x=0, width 100, with EDGE_LEFT accepts touchX=-5: -5>=0 fails, but -5<=100 holds.
      // An unflagged key rejects that touch. The right and bottom tests are strict, so a touch at
      // exactly x+width belongs to the next key.
      return (touchX >= this.x || leftEdge && touchX <= this.x + this.width)
          && (touchX < this.x + this.width || rightEdge && touchX >= this.x)
          && (touchY >= this.y || topEdge && touchY <= this.y + this.height)
          && (touchY < this.y + this.height || bottomEdge && touchY >= this.y);
    }
  }
}
