/*
 * Each run asks the database for one read of the child named by the firebase_database_name string
 * resource. A new RemoteConfigListener holding this runnable gets the result, since a single-value
 * listener detaches after one callback.
 */
package app.keyboard.ui;

import com.android.keyboard.SoftKeyboard;
import com.google.firebase.database.FirebaseDatabase;
import com.sydanix.easykannadatyping.R;

public class AdRefreshRunnable implements Runnable {
  public final SoftKeyboard keyboard;

  public AdRefreshRunnable(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void run() {
    // re-read the config node; RemoteConfigListener posts this again
    FirebaseDatabase.getInstance().getReference().child(keyboard.getResources().getString(R.string.firebase_database_name)).addListenerForSingleValueEvent(new RemoteConfigListener(this));
  }
}
