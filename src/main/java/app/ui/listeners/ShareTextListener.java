/*
 * Shares the result text through the system chooser and then collapses the overlay. It hides the
 * close view, shows the open view and clears the service's expanded flag.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class ShareTextListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final EditText resultField;
    public final View closeView;
    public final View openView;

    public ShareTextListener(CBTranslatorWatcherService service, EditText resultField, View closeView, View openView) {
        this.service = service;
        this.resultField = resultField;
        this.closeView = closeView;
        this.openView = openView;
    }

    @Override
    public void onClick(View v) {
        Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        // The text is read at click time, so an empty field shares an empty string.
        intentShare.putExtra(Intent.EXTRA_TEXT, this.resultField.getText().toString());
        // The chooser lists the apps that accept plain text. Its title comes from the service's
        // resources.
        Intent intentChooser = Intent.createChooser(intentShare, this.service.getResources().getString(R.string.choose_one));
        intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags replaces all earlier flags with NEW_TASK alone. A start from an application
        // context requires that flag.
        intentChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.getApplicationContext().startActivity(intentChooser);
        this.closeView.setVisibility(View.GONE);
        this.openView.setVisibility(View.VISIBLE);
        this.service.expanded = false;
    }
}
