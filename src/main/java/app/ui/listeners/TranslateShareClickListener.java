/*
 * Shares the translation result as plain text. A click builds an ACTION_SEND intent and opens a
 * chooser titled with the choose_one string resource.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateShareClickListener implements View.OnClickListener {
    public final KannadaTranslate activity;

    public TranslateShareClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        // The text is read at click time, so edits made after this listener was attached are
        // included.
        intentShare.putExtra(Intent.EXTRA_TEXT, activity.resultEditText.getText().toString());
        activity.startActivity(Intent.createChooser(intentShare, activity.getResources().getString(R.string.choose_one)));
    }
}
