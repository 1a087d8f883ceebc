/*
 * Gson model for one category: cat_name maps to catName and sub_cat to a list of SubCategory, each
 * holding a name and its own list of SubCategoryItem. Absent keys leave fields null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category {

    @SerializedName("cat_name")
    public String catName;

    @SerializedName("sub_cat")
    public ArrayList<SubCategory> subCategories;

    public String getCatName() {
        return catName;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }
}
