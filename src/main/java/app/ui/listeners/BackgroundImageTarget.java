/*
 * Glide target that receives the decoded bitmap of a chosen theme image. It sets that bitmap as
 * the background of the keyboard preview panel, reaching the activity through the click listener
 * that started the load.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundImageTarget extends SimpleTarget<Bitmap> {
    public final ThemeImageClickListener owner;

    public BackgroundImageTarget(ThemeImageClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Glide calls this on the main thread once decoding finishes, which may be after the click
        // handler has returned.
        owner.host.activity.keyboardPanel.setBackgroundDrawable(new BitmapDrawable(resource));
    }
}
