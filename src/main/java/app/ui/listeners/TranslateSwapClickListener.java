/*
 * Swap button: it exchanges the two languages and, when the input is not empty, retranslates it in
 * the new direction or shows a no-connection toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.KannadaTranslate;

public class TranslateSwapClickListener implements View.OnClickListener
{
    public final KannadaTranslate activity;

    public TranslateSwapClickListener(KannadaTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.swapLanguages();
        // With empty input only the swap happens, and no network check is made.
        if (!"".equals(activity.inputEditText.getText().toString())) {
            if (activity.isNetworkAvailable(activity.getApplicationContext())) {

                // fromLanguage and toLanguage are read after the swap, so the task runs in the new
                // direction.
                activity.new TranslateTask().execute(new String[]{activity.inputEditText.getText().toString(), activity.fromLanguage, activity.toLanguage});

            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
            }
        }
    }
}
