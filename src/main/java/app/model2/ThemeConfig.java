/*
 * Gson-mapped container for a theme response: the JSON keys flag, message, back_image and color
 * fill the four public fields, and the getters and setters read or replace those fields directly
 * with no checks or copying.
 */
package app.model2;

import app.model.ThemeBackground;
import app.model.ThemeColor;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThemeConfig {

    @SerializedName("flag")
    public String flag;

    @SerializedName("message")
    public String message;

    /**
     * Bound to the back_image key; with no initializer, the list stays null when that key is
     * missing from the parsed JSON.
     */
    @SerializedName("back_image")
    public ArrayList<ThemeBackground> backImages;

    @SerializedName("color")
    public ArrayList<ThemeColor> colors;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ThemeBackground> getBackImages() {
        return backImages;
    }

    public void setBackImages(ArrayList<ThemeBackground> backImages) {
        this.backImages = backImages;
    }

    public ArrayList<ThemeColor> getColors() {
        return colors;
    }

    public void setColors(ArrayList<ThemeColor> colors) {
        this.colors = colors;
    }
}
