package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

import app.data.RippleView;

public class ServiceCloseClickListener implements View.OnClickListener
{
    public final CBTranslatorWatcherService service;
    public final View firstView;
    public final View secondView;

    public ServiceCloseClickListener(CBTranslatorWatcherService service, View view1, View view2) {
        this.service = service;
        this.firstView = view1;
        this.secondView = view2;
    }

    @Override
    public void onClick(View v) {
        service.handler.removeCallbacksAndMessages(null);
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        ((RippleView) service.overlayView.findViewById(R.id.content)).stop();
        if (service.textToSpeech.isSpeaking()) {
            service.textToSpeech.stop();
        }
        service.isViewShown = false;
        if (service.overlayView.getParent() != null) {
            service.windowManager.removeView(service.overlayView);
        }
    }
}
