/*
 * Stand-in for Crashlytics Answers' ContentViewEvent: a content name and attributes, for Answers.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * toString gives the content name, or "event" if none was set, then the attributes in insertion
 * order.
 */
public class ContentViewEvent {

    private String contentName;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ContentViewEvent putContentName(String name) {
        contentName = name;
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return (contentName == null ? "event" : contentName) + " " + attributes;
    }
}
