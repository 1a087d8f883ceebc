/*
 * Gson model for a background choice holding an id and an image string from back_image; getName
 * returns that same image string, so it and getBackImage always agree.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ThemeBackground {

    @SerializedName("id")
    public String id;

    @SerializedName("back_image")
    public String backImage;

    public String getBackImage() {
        return backImage;
    }

    public String getId() {
        return id;
    }

    // what CustomThemeActivity logs as the picked image
    public String getName() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setId(String id) {
        this.id = id;
    }
}
