/*
 * Relays each change of the system's primary clip to the watcher service through
 * onClipboardChanged. The service decides what to do with the new clipboard content, and this
 * listener keeps no state of its own.
 */
package app.ui.listeners;

import android.content.ClipboardManager;

import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final CBTranslatorWatcherService service;

    public ClipboardChangeListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public void onPrimaryClipChanged() {
        this.service.onClipboardChanged();
    }
}
