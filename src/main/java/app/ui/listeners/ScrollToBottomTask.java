/*
 * Delayed task that scrolls the theme activity's scroll view to its bottom after a theme image is
 * chosen.
 */
package app.ui.listeners;

import android.view.View;

public class ScrollToBottomTask implements Runnable {
    public final ThemeImageClickListener owner;

    public ScrollToBottomTask(ThemeImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
