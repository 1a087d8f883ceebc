/*
 * Holds an app name and icon; the constructor sets only the name, so icon starts null unless the
 * public field is assigned.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppItem {
    public String name;
    public Drawable icon;

    public AppItem(String name) {
        this.name = name;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
