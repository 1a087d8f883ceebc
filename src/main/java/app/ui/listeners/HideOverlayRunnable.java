/*
 * Takes the floating overlay off the screen while it is collapsed, hiding both of its containers
 * first. An expanded overlay is left untouched.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class HideOverlayRunnable implements Runnable {
    public final CBTranslatorWatcherService service;

    public HideOverlayRunnable(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!this.service.expanded) {
            this.service.overlayView.findViewById(R.id.root_container).setVisibility(View.GONE);
            this.service.overlayView.findViewById(R.id.collapse_view).setVisibility(View.GONE);
            // The window manager throws when asked to remove a view it does not hold, so removal
            // happens only while the overlay is attached.
            if (this.service.overlayView.getParent() != null) {
                this.service.windowManager.removeViewImmediate(this.service.overlayView);
            }
        }
    }
}
