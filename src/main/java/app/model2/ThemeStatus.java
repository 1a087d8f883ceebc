/*
 * Gson-mapped response that holds flag, message and a back_image list whose elements are parsed as
 * Category items, with plain accessors over the public fields.
 */
package app.model2;

import app.model.Category;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThemeStatus {
    @SerializedName("flag")
    public String flag;

    @SerializedName("message")
    public String message;

    /**
     * Uses the same back_image key as ThemeConfig, but here each element is read as a Category.
     */
    @SerializedName("back_image")
    public ArrayList<Category> backImages;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Category> getBackImages() {
        return backImages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBackImages(ArrayList<Category> backImages) {
        this.backImages = backImages;
    }
}
