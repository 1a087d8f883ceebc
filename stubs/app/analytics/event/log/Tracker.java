/*
 * Stand-in for Crashlytics Answers (the app's analytics, not served here): each logged event is
 * written to Logcat under the tag "Tracker".
 */
package app.analytics.event.log;

import android.util.Log;

public class Tracker {

    private static Tracker instance;

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public void logEvent(EventBuilder event) {
        Log.i("Tracker", event.toString());
    }
}
