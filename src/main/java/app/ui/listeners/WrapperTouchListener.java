/*
 * Installed on the scroll view once the guide hides; it returns false, so scrolling and other
 * touches work normally.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public class WrapperTouchListener implements View.OnTouchListener
{
    public final DelayedHideRunnable parent;

    public WrapperTouchListener(DelayedHideRunnable parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
