/*
 * When run, sets the keyboard's canDownload flag back to true, reaching the keyboard through the
 * download task's listener.
 */
package app.keyboard.ui;

import com.android.keyboard.SoftKeyboard;

public class DelayedFlagRunnable implements Runnable {
  public final SoftKeyboard.IconClickListener.ImageDownloadTask parent;

  public DelayedFlagRunnable(SoftKeyboard.IconClickListener.ImageDownloadTask imageDownloadTask) {
    this.parent = imageDownloadTask;
  }

  @Override
  public void run() {
    parent.listener.keyboard.canDownload = true;
  }
}
