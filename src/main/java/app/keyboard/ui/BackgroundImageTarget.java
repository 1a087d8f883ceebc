/*
 * Installs a bitmap that Glide finished loading as the background of the keyboard's parent layout.
 */
package app.keyboard.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.keyboard.SoftKeyboard;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundImageTarget extends SimpleTarget<Bitmap> {
  public final SoftKeyboard keyboard;

  public BackgroundImageTarget(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
    // Each successful load wraps the bitmap in a new drawable, replacing whatever background was
    // set before.
    keyboard.parentLayout.setBackgroundDrawable(new BitmapDrawable(resource));
  }
}
