/*
 * Copies the text currently shown in the result field to the system clipboard as plain text, then
 * confirms with a long toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class CopyResultListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final ClipboardManager clipboardManager;
    public final EditText resultField;

    public CopyResultListener(CBTranslatorWatcherService service, ClipboardManager clipboardManager, EditText resultField) {
        this.service = service;
        this.clipboardManager = clipboardManager;
        this.resultField = resultField;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so whatever the field shows then is copied, even an
        // empty string. The label is only a description attached to the clip.
        ClipData clip = ClipData.newPlainText("TRANSLATE_RESULT", this.resultField.getText().toString());
        this.clipboardManager.setPrimaryClip(clip);
        // The toast is built from the service's application context, since a service has no
        // activity window of its own.
        Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
    }
}
