package app.model2;

import app.model.ThemeBackground;
import app.model.ThemeColor;
import c.e.e.a.c_2;

import java.util.ArrayList;

public class ThemeConfig {

    @c_2("flag")
    public String flag;

    @c_2("message")
    public String message;

    @c_2("back_image")
    public ArrayList<ThemeBackground> backImages;

    @c_2("color")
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
