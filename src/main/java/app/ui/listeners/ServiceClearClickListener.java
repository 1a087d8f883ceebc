/*
 * Clear button of the floating translator overlay; one click empties both the input and the result
 * fields passed to the constructor.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class ServiceClearClickListener implements View.OnClickListener
{
    public final EditText inputField;
    public final EditText resultField;
    public final CBTranslatorWatcherService service;

    public ServiceClearClickListener(CBTranslatorWatcherService service, EditText inputField, EditText resultField) {
        this.service = service;
        this.inputField = inputField;
        this.resultField = resultField;
    }

    @Override
    public void onClick(View v) {
        inputField.setText("");
        resultField.setText("");
    }
}
