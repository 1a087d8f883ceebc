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

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setId(String id) {
        this.id = id;
    }
}
