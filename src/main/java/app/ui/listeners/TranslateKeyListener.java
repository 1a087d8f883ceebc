/*
 * Hides the soft keyboard when an Enter key event reaches the listener.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateKeyListener implements View.OnKeyListener
{
    public final KannadaTranslate activity;

    public TranslateKeyListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Matches Enter on both key down and key up, so the hide call can run twice for one press.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.inputEditText.getApplicationWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view still handles Enter itself.
        return false;
    }
}
