/*
 * Gson model for a leaf entry: a name and an icon string, read from JSON keys of the same names;
 * absent keys leave null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SubCategoryItem {

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
