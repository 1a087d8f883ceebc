/*
 * Gson model for a colour choice holding an id, a colour string and a back_image string. getName
 * returns the colour string, not the image, while getBackImage returns the image separately.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ThemeColor {

    @SerializedName("id")
    public String id;

    /**
     * Kept as the raw JSON string; nothing in this class parses it into a colour value.
     */
    @SerializedName("color")
    public String color;

    @SerializedName("back_image")
    public String backImage;

    public String getBackImage() {
        return backImage;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    // what CustomThemeActivity logs as the picked colour
    public String getName() {
        return color;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }
}
