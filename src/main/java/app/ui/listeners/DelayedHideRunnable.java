/*
 * Runs once the guide has been shown: it hides the guide layout of the activity reached through
 * the parent runnable, then installs a new touch listener on the scroll view.
 */
package app.ui.listeners;

import android.view.View;

public class DelayedHideRunnable implements Runnable
{
    public final VoiceShowRunnable parent;

    public DelayedHideRunnable(VoiceShowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.guideLayout.setVisibility(View.GONE);
        parent.activity.scrollView.setOnTouchListener(new WrapperTouchListener(this));
    }
}
