/*
 * Runs the deferred second half of the favourite feedback: it plays the hide animation on the
 * click listener's favourite icon and leaves the icon invisible.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

public class DelayedAnimationRunnable implements Runnable {
    public final Animation hideAnimation;
    public final FavoriteClickListener clickListener;

    public DelayedAnimationRunnable(FavoriteClickListener clickListener, Animation hideAnimation) {
        this.clickListener = clickListener;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void run() {
        this.clickListener.favoriteIcon.startAnimation(this.hideAnimation);
        // INVISIBLE keeps the icon's space in the layout, so the views around it do not shift.
        this.clickListener.favoriteIcon.setVisibility(View.INVISIBLE);
    }
}
