package app.model2;

import app.model.Category;
import c.e.e.a.c_2;

import java.util.ArrayList;

public class ThemeStatus {
    @c_2("flag")
    public String flag;

    @c_2("message")
    public String message;

    @c_2("back_image")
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
