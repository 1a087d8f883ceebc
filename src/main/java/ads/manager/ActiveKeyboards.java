/*
 * Two static slots holding the current numeric and input keyboards.
 */
package ads.manager;

import app.keyboard.ui.CustomKeyboard;

public class ActiveKeyboards {
    public static CustomKeyboard numericKeyboard;
    public static CustomKeyboard inputKeyboard;
}
