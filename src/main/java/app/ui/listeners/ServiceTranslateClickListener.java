/*
 * Handles the translate button of the floating overlay. Every click plays a zoom-rotate animation
 * on the icon. It then checks connectivity and non-empty input before starting the service's
 * TranslateTask with the text and the source and target languages.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class ServiceTranslateClickListener implements View.OnClickListener
{
    public final ImageView imageView;
    public final EditText inputText;
    public final CBTranslatorWatcherService service;

    public ServiceTranslateClickListener(CBTranslatorWatcherService service, ImageView imageView, EditText inputText) {
        this.service = service;
        this.imageView = imageView;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View v) {
        // The animation starts before the checks, so the icon reacts to every tap, including ones
        // that end in a toast.
        imageView.startAnimation(AnimationUtils.loadAnimation(service.getApplicationContext(), R.anim.zoom_rotate));

        // Connectivity is checked before the input, so an offline user with an empty field sees
        // the connection message.
        if (!service.isNetworkAvailable(service.getApplicationContext())) {
            Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
        } else if ("".equals(inputText.getText().toString())) {
            Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
        } else {
            // Arguments are passed in the order text, source, target. TranslateTask is an inner
            // class, so it is created through the service instance.
            service.new TranslateTask().execute(inputText.getText().toString(), service.fromLanguage, service.toLanguage);
        }

    }
}
