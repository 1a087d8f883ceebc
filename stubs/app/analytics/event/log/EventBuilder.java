/*
 * Stand-in for Crashlytics Answers' ContentViewEvent: a content name and attributes, for Tracker.
 */
package app.analytics.event.log;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventBuilder {

    private String contentName;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public EventBuilder putContentName(String name) {
        contentName = name;
        return this;
    }

    public EventBuilder putAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return (contentName == null ? "event" : contentName) + " " + attributes;
    }
}
