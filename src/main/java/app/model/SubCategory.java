/*
 * Gson model for a named subcategory; its icon field is a list of SubCategoryItem entries, each
 * with its own name and icon string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubCategory {
    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public ArrayList<SubCategoryItem> icon;

    public String getName() {
        return name;
    }

    public ArrayList<SubCategoryItem> getIcon() {
        return icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(ArrayList<SubCategoryItem> icon) {
        this.icon = icon;
    }
}
