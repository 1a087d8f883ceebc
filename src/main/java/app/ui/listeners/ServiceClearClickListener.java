package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class ServiceClearClickListener implements View.OnClickListener
{
    public final EditText firstText;
    public final EditText secondText;
    public final CBTranslatorWatcherService service;

    public ServiceClearClickListener(CBTranslatorWatcherService service, EditText firstText, EditText secondText) {
        this.service = service;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void onClick(View v) {
        firstText.setText("");
        secondText.setText("");
    }
}
