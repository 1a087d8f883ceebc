/*
 * Raises the static settingsOpened flag and opens the settings screen.
 */
package app.keyboard.ui;

import android.content.Intent;
import android.view.View;

import ads.manager.AppUtils;
import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.activity.SettingActivity;

public class SettingsOpenListener implements View.OnClickListener {
  public final SoftKeyboard keyboard;

  public SettingsOpenListener(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onClick(View v) {
    AppUtils.settingsOpened = true;
    Intent intent = new Intent(keyboard.getApplicationContext(), SettingActivity.class);
    // Android rejects starting an activity from a context that is not an Activity unless
    // FLAG_ACTIVITY_NEW_TASK is set.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    keyboard.startActivity(intent);
  }
}
