/*
 * Closes the floating translator overlay. It cancels the service handler's pending work, hides the
 * collapsed and expanded views, and stops the ripple animation and any speech. It then marks the
 * view as hidden and detaches the overlay from the window manager.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

import app.data.RippleView;

public class ServiceCloseClickListener implements View.OnClickListener
{
    public final CBTranslatorWatcherService service;
    public final View collapseView;
    public final View expandView;

    public ServiceCloseClickListener(CBTranslatorWatcherService service, View collapseView, View expandView) {
        this.service = service;
        this.collapseView = collapseView;
        this.expandView = expandView;
    }

    @Override
    public void onClick(View v) {
        // A null token removes every pending callback and message on that handler, so nothing
        // queued runs after the close.
        service.handler.removeCallbacksAndMessages(null);
        collapseView.setVisibility(View.GONE);
        expandView.setVisibility(View.GONE);
        ((RippleView) service.overlayView.findViewById(R.id.content)).stop();
        if (service.textToSpeech.isSpeaking()) {
            service.textToSpeech.stop();
        }
        service.isViewShown = false;
        // The overlay is removed only while attached; WindowManager.removeView throws for a view
        // it does not hold.
        if (service.overlayView.getParent() != null) {
            service.windowManager.removeView(service.overlayView);
        }
    }
}
