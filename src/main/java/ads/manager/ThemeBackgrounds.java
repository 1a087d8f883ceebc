package ads.manager;

import app.keyboard.ui.CustomKeyboard;

public class ThemeBackgrounds {
    public static CustomKeyboard secondaryBackground;
    public static CustomKeyboard primaryBackground;
}
