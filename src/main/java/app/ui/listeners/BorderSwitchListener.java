/*
 * Reacts to the border toggle on the theme list screen. It stores "show" or "not_show" in the
 * activity's preferences, then in either case makes the keyboard panel visible, turns key previews
 * off and installs a newly built CustomKeyboard from the qwerty layout, so the shown keyboard is
 * rebuilt after each change.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.keyboard.ui.CustomKeyboard;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class BorderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ThemeListActivity activity;

    public BorderSwitchListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.preferences.setShowBorder("show");
            activity.keyboardPanel.setVisibility(View.VISIBLE);
            activity.keyboardView.setPreviewEnabled(false);
            // A new CustomKeyboard is created on every toggle instead of reusing the one already
            // set on the view.
            activity.keyboardView.setKeyboard(new CustomKeyboard(activity, R.xml.qwerty, R.integer.keyboard_normal));
        } else {
            activity.preferences.setShowBorder("not_show");
            activity.keyboardPanel.setVisibility(View.VISIBLE);
            activity.keyboardView.setPreviewEnabled(false);
            activity.keyboardView.setKeyboard(new CustomKeyboard(activity, R.xml.qwerty, R.integer.keyboard_normal));

        }
    }
}
