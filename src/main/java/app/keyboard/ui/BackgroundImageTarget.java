package app.keyboard.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.keyboard.SoftKeyboard;

public class BackgroundImageTarget extends c.c.a.h.a.p<Bitmap> {
  public final SoftKeyboard keyboard;

  public BackgroundImageTarget(SoftKeyboard softKeyboard) {
    this.keyboard = softKeyboard;
  }

  @Override
  public void a(@b.a.H Bitmap resource, @b.a.I c.c.a.h.b.f_2<? super Bitmap> transition) {
    SoftKeyboard.getParentLayout(keyboard).setBackgroundDrawable(new BitmapDrawable(resource));
  }
}
