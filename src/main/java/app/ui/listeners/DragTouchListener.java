/*
 * Lets the user drag the floating overlay and tells a tap apart from a drag. A press stores the
 * starting finger and window positions in fields on the service. Each move shifts the window by
 * the finger's offset from that start. A release fires the service's tap handler for short, nearly
 * still touches and then clamps the window vertically to the screen. The horizontal window
 * position moves opposite to the finger, while the vertical one follows it.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class DragTouchListener implements View.OnTouchListener {
    public final CBTranslatorWatcherService service;
    /**
     * Time of the last press in milliseconds; upTime is measured against it to judge how long a
     * touch lasted.
     */
    public long downTime;
    public boolean dragging;
    public long upTime;

    public DragTouchListener(CBTranslatorWatcherService service) {
        this.service = service;
        this.downTime = 0;
        this.upTime = 0;
        this.dragging = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Window coordinates are edited in place on these params and pushed back through
        // updateViewLayout.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.service.overlayView.getLayoutParams();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downTime = System.currentTimeMillis();
            this.service.initialTouchX = rawX;
            this.service.initialTouchY = rawY;
            this.service.initialX = params.x;
            this.service.initialY = params.y;
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                int newX = this.service.initialX - (rawX - this.service.initialTouchX);
                int newY = this.service.initialY + (rawY - this.service.initialTouchY);
                params.x = newX;
                params.y = newY;
                this.service.windowManager.updateViewLayout(this.service.overlayView, params);
                return true;
            }
            // Actions not handled here, such as cancel, return false and are left to other
            // handlers.
            return false;
        } else {
            this.dragging = false;
            int diffX = rawX - this.service.initialTouchX;
            int diffY = rawY - this.service.initialTouchY;
            // A quick release without movement counts as a tap
            if (Math.abs(diffX) < 5 && Math.abs(diffY) < 5) {
                this.upTime = System.currentTimeMillis();
                // A tap must also end within 300 ms of the press. For example, a 3 px wobble
                // released after 250 ms counts as a tap, but the same wobble released after 400 ms
                // does not.
                if (this.upTime - this.downTime < 300) {
                    this.service.onOverlayTapped();
                }
            }
            int newY2 = this.service.initialY + diffY;
            int statusBarHeight = this.service.getStatusBarHeight();
            // Keep the overlay vertically inside the screen
            if (newY2 >= 0) {
                // Example: with a screen height of 1920, a status bar of 72, an overlay of 300 and
                // newY2 of 1700, the sum 1700+72+300-1920 is 152, which is above 0. newY2 becomes
                // 1920-372, which is 1548.
                if (((newY2 + statusBarHeight) + this.service.overlayView.getHeight()) - this.service.screenSize.y > 0) {
                    newY2 = this.service.screenSize.y - (statusBarHeight + this.service.overlayView.getHeight());
                }
            } else {
                newY2 = 0;
            }
            params.y = newY2;
            this.service.windowManager.updateViewLayout(this.service.overlayView, params);
            return true;
        }
        // Only a press reaches this line. Returning true claims the gesture, so the later move and
        // release events keep coming to this listener.
        return true;
    }
}
