package app.keyboard.ui;

import com.android.keyboard.SoftKeyboard;

public class DelayedFlagRunnable implements Runnable {
  public final SoftKeyboard.ImageDownloadListener.ImageDownloadTask parent;

  public DelayedFlagRunnable(SoftKeyboard.ImageDownloadListener.ImageDownloadTask imageDownloadTask) {
    this.parent = imageDownloadTask;
  }

  @Override
  public void run() {
    parent.listener.keyboard.canDownload = true;
  }
}
