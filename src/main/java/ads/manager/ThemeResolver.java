/*
 * Looks up theme colors and drawables for a keyboard UI. It builds Android resource names from a
 * theme string, a UI element kind, and key, shift or editor-action state, then loads them through
 * two SDK-version helpers. resolveThemeResource picks a numeric suffix from any theme string
 * containing "bg_theme_", or uses "00" otherwise. It appends that suffix to a fixed base name such
 * as "key_txt_color_t" and resolves the name in the app's own package. Color kinds come back as a
 * boxed int and BACKGROUND kinds as a Drawable, so callers must cast by kind. Static string keys,
 * key code constants and enums give callers the arguments; two small helpers check connectivity
 * and convert dp to pixels.
 */
package ads.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.inputmethod.EditorInfo;

/**
 * Only static members, so there is no instance state; the public static fields are not final, so
 * any code can reassign them and every reader sees the new value.
 */
public class ThemeResolver {

    public static int defaultValue = 10;
    public static String vibrationKey = "vibration_key";
    public static String vibrationAmountKey = "vibration_amount_key";

    public static String soundKey = "sound_key";
    public static String soundAmountKey = "sound_amount_key";

    public static String keyboardSizeKey = "keyboard_size_key";
    public static String selectedLangKey = "selected_lang";
    /**
     * The string keeps this exact spelling; renaming the field changes nothing for stored data,
     * but editing the literal changes the key that lookups use.
     */
    public static String suggestionsKey = "suggstions_key";
    public static String themePrefKey = "theme_key";
    public static String themeKey = "theme";

    /**
     * Constants in an interface are implicitly public static final, so these values cannot be
     * reassigned, unlike the fields above.
     */
    public interface LanguageCodes {
        String LOCALE_EN_US = "en_US";
        String LOCALE_OTHER = "other";
    }


    /**
     * Read only by the ICON_SHIFT branch: SMALL maps to "ic_shift_first", CAP_FULL to
     * "ic_shift_full", and CAP_SINGLE falls to the default "ic_shift_normal".
     */
    public enum ShiftState {
        SMALL,
        CAP_FULL,
        CAP_SINGLE
    }

    public enum KeyboardType {
        KEYBOARD_QWERTY,
        KEYBOARD_SYMBOL_NORMAL,
        KEYBOARD_SYMBOL_SHIFT,

        KEYBOARD_OTHER,
        KEYBOARD_OTHER_SYMBOL_NORMAL,
        KEYBOARD_OTHER_SYMBOL_SHIFT
    }

    /**
     * Drives the outer switch of resolveThemeResource; BACKGROUND yields a Drawable (or Integer
     * -1), every other value yields a boxed color int, and both the numbered and "00" paths handle
     * all thirteen values explicitly.
     */
    public enum ThemeColorType {
        SUGGESTION_TEXT_COLOR,
        KEY_TEXT_COLOR,
        ICON_SETTING,
        ICON_THEME,
        ICON_SHIFT,
        ICON_BKSPACE,
        ICON_ENTER,
        ICON_EMOJIES,
        BACKGROUND,
        POPUP_TEXT_COLOR,
        ICON_POPUP,
        EMOJI,
        LANGUAGE_ICON
    }

    /**
     * Compared against primaryCode to choose function-key, special, space or ordinary key styling;
     * KEY_ENTER and KEY_SPACE equal the character codes of newline and space, while the negative
     * codes cannot clash with characters.
     */
    public interface KeyCodes {
        int KEY_DELETE = -5;
        int KEY_LANGUAGE_SWITCH = -101;
        int KEY_SYMBOLS = -2;
        int KEY_SHIFT = -1;
        int KEY_SPECIAL = -444;
        int KEY_EMOJI = -333;
        int KEY_ENTER = 10;
        int KEY_CODE_NEG222 = -222;
        int KEY_TOGGLE_ALT = -10000;
        int KEY_CODE_30 = 30;
        int KEY_CODE_46 = 46;
        int KEY_CODE_63 = 63;
        int KEY_SPACE = 32;
    }

    /**
     * Consulted only when colorType is BACKGROUND; otherwise it may be anything, including null,
     * because that switch is never entered.
     */
    public enum BackgroundType {
        THEME_BACKGROUND,
        KEY_BACKGROUND,
        KEY_POPUP_BACKGROUND,
        POPUP_BACKGROUND,
        SUGGESTION_BACKGROUND
    }

    /**
     * Each value contains "bg_theme_", so passing one as currentTheme takes the numbered path;
     * "bg_theme_7" splits into "bg", "theme", "7" and yields resource names such as
     * "key_txt_color_t7".
     */
    public interface ThemeBackgroundNames {
        String BG_THEME_1 = "bg_theme_1";
        String BG_THEME_2 = "bg_theme_2";
        String BG_THEME_3 = "bg_theme_3";
        String BG_THEME_4 = "bg_theme_4";
        String BG_THEME_5 = "bg_theme_5";
        String BG_THEME_6 = "bg_theme_6";
        String BG_THEME_7 = "bg_theme_7";
        String BG_THEME_8 = "bg_theme_8";
        String BG_THEME_9 = "bg_theme_9";
        String BG_THEME_10 = "bg_theme_10";
        String BG_THEME_11 = "bg_theme_11";
        String BG_THEME_12 = "bg_theme_12";
        String BG_THEME_13 = "bg_theme_13";
        String BG_THEME_14 = "bg_theme_14";
    }

    /**
     * Read only when colorType is EMOJI; switching on a null enum throws NullPointerException, so
     * a non-null value is required for that kind even though other kinds accept null.
     */
    public enum EmojiElement {
        EMOJI_TAB_SELECTED,
        EMOJI_TAB_NORMAL,
        EMOJI_TAB_BACKGROUND,
        EMOJI_TAB_DIVIDER,
        EMOJI_LAYOUT_BACKGROUND,
        EMOJI_TEXT_KEYBOARD_SHIFT,
        EMOJI_POPUP_VAR_BG
    }

    /**
     * Resolve resource based on theme name and type
     */
    public static Object resolveThemeResource(
            Context context,
            String currentTheme,
            ThemeColorType colorType,
            ShiftState shiftState,
            BackgroundType bgType,
            int primaryCode,
            int metaState,
            EmojiElement emojiElement // can be null if not emoji element
    )
    {
        // The test uses contains, but the number always comes from split index 2, so the marker
        // must start the string for the digits to be picked up; "bg_theme_12" yields "12", while
        // "bg_theme_" alone splits into only two parts (Java drops the trailing empty one) and
        // indexing throws ArrayIndexOutOfBoundsException.
        if (currentTheme.contains("bg_theme_")) {
            String themeNumber = currentTheme.split("_")[2];

            // Every case returns, so control never falls through between cases; a null colorType
            // throws NullPointerException here.
            switch (colorType) {
                // getIdentifier returns 0 when no color with that name exists in the app package,
                // and getColorCompat then throws Resources.NotFoundException, so every theme
                // number in use needs each named resource.
                case SUGGESTION_TEXT_COLOR:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("sugg_txt_color_t" + themeNumber, "color", context.getPackageName()));

                case KEY_TEXT_COLOR:
                    // This set has eight codes, while the KEY_BACKGROUND test below also contains
                    // KEY_TOGGLE_ALT and KEY_ENTER, so those two keys get the function background
                    // but the ordinary text color.
                    if (primaryCode == KeyCodes.KEY_EMOJI ||
                            primaryCode == KeyCodes.KEY_LANGUAGE_SWITCH ||
                            primaryCode == KeyCodes.KEY_DELETE ||
                            primaryCode == KeyCodes.KEY_CODE_30 ||
                            primaryCode == KeyCodes.KEY_CODE_46 ||
                            primaryCode == KeyCodes.KEY_CODE_63 ||
                            primaryCode == KeyCodes.KEY_SYMBOLS ||
                            primaryCode == KeyCodes.KEY_SHIFT) {
                        return getColorCompat(context,
                                context.getResources().getIdentifier("key_fun_txt_color_t" + themeNumber, "color", context.getPackageName()));
                    } else {
                        return getColorCompat(context,
                                context.getResources().getIdentifier("key_txt_color_t" + themeNumber, "color", context.getPackageName()));
                    }

                case POPUP_TEXT_COLOR:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("popup_txt_color_t" + themeNumber, "color", context.getPackageName()));

                case ICON_SETTING:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("ic_setting_t" + themeNumber, "color", context.getPackageName()));

                case ICON_THEME:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("ic_theme_t" + themeNumber, "color", context.getPackageName()));

                case ICON_EMOJIES:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("ic_emoji_t" + themeNumber, "color", context.getPackageName()));

                case ICON_POPUP:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("ic_popup_close_button_t" + themeNumber, "color", context.getPackageName()));

                case ICON_ENTER:
                    // metaState is read as EditorInfo imeOptions bits; keeping
                    // IME_FLAG_NO_ENTER_ACTION in the mask means a flagged value never equals a
                    // bare action, so IME_ACTION_SEARCH combined with that flag misses every case
                    // and gets "ic_enter_t" plus the number.
                    switch (metaState & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_search_t" + themeNumber, "color", context.getPackageName()));
                        case EditorInfo.IME_ACTION_SEND:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_send_t" + themeNumber, "color", context.getPackageName()));
                        case EditorInfo.IME_ACTION_NEXT:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_next_t" + themeNumber, "color", context.getPackageName()));
                        case EditorInfo.IME_ACTION_GO:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_go_t" + themeNumber, "color", context.getPackageName()));
                        default:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_enter_t" + themeNumber, "color", context.getPackageName()));
                    }

                case ICON_BKSPACE:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("ic_backspace_t" + themeNumber, "color", context.getPackageName()));

                // Resolves the same "ic_emoji_t" color name as ICON_EMOJIES, so both kinds always
                // share one color per theme.
                case LANGUAGE_ICON:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("ic_emoji_t" + themeNumber, "color", context.getPackageName()));

                // The only branch that returns Drawable objects; a null bgType throws
                // NullPointerException at this switch.
                case BACKGROUND:
                    switch (bgType) {
                        case THEME_BACKGROUND:
                            return getDrawableCompat(context,
                                    context.getResources().getIdentifier("bg_theme_t" + themeNumber, "drawable", context.getPackageName()));
                        case SUGGESTION_BACKGROUND:
                            return getDrawableCompat(context,
                                    context.getResources().getIdentifier("bg_suggestion_t" + themeNumber, "drawable", context.getPackageName()));
                        case KEY_BACKGROUND:
                            // Ten codes get the function-key background; the checks run in order,
                            // so a code in this set never reaches the KEY_SPECIAL or KEY_SPACE
                            // tests.
                            if (primaryCode == KeyCodes.KEY_EMOJI ||
                                    primaryCode == KeyCodes.KEY_LANGUAGE_SWITCH ||
                                    primaryCode == KeyCodes.KEY_DELETE ||
                                    primaryCode == KeyCodes.KEY_SHIFT ||
                                    primaryCode == KeyCodes.KEY_TOGGLE_ALT ||
                                    primaryCode == KeyCodes.KEY_ENTER ||
                                    primaryCode == KeyCodes.KEY_SYMBOLS ||
                                    primaryCode == KeyCodes.KEY_CODE_30 ||
                                    primaryCode == KeyCodes.KEY_CODE_46 ||
                                    primaryCode == KeyCodes.KEY_CODE_63) {
                                return getDrawableCompat(context,
                                        context.getResources().getIdentifier("key_function_bg_t" + themeNumber, "drawable", context.getPackageName()));
                            } else if (primaryCode == KeyCodes.KEY_SPECIAL) {
                                return getDrawableCompat(context,
                                        context.getResources().getIdentifier("key_special_effect_t" + themeNumber, "drawable", context.getPackageName()));
                            } else if (primaryCode == KeyCodes.KEY_SPACE) {
                                return getDrawableCompat(context,
                                        context.getResources().getIdentifier("key_space_bg_t" + themeNumber, "drawable", context.getPackageName()));
                            } else {

                                // A new StateListDrawable is built per call, so each key view gets
                                // its own instance; the pressed and not-pressed state sets exclude
                                // each other, so the order of the two addState calls does not
                                // change which image shows.
                                StateListDrawable bg = new StateListDrawable();
                                int normalId = context.getResources().getIdentifier("key_normal_simple_t" + themeNumber, "drawable", context.getPackageName());
                                int pressedId = context.getResources().getIdentifier("key_normal_pressed_t" + themeNumber, "drawable", context.getPackageName());

                                bg.addState(new int[]{-android.R.attr.state_pressed}, getDrawableCompat(context, normalId));
                                bg.addState(new int[]{android.R.attr.state_pressed}, getDrawableCompat(context, pressedId));

                                return bg;
                            }

                        case KEY_POPUP_BACKGROUND:
                            StateListDrawable bgpop = new StateListDrawable();
                            // These names carry the fixed suffix "t3" rather than themeNumber, so
                            // every numbered theme gets the same key-popup background pair.
                            int normalpopId = context.getResources().getIdentifier("key_popup_normal_simple_t3", "drawable", context.getPackageName());
                            int pressedpopId = context.getResources().getIdentifier("key_popup_normal_pressed_t3", "drawable", context.getPackageName());

                            bgpop.addState(new int[]{-android.R.attr.state_pressed}, getDrawableCompat(context, normalpopId));
                            bgpop.addState(new int[]{android.R.attr.state_pressed}, getDrawableCompat(context, pressedpopId));

                            return bgpop;



                        case POPUP_BACKGROUND:
                            return getDrawableCompat(context,
                                    context.getResources().getIdentifier("popup_btn_t" + themeNumber, "drawable", context.getPackageName()));
                        default:
                            // Returns a boxed Integer, not a Drawable, so a caller that casts to
                            // Drawable would throw ClassCastException; all five current
                            // BackgroundType values are handled above, so only a newly added value
                            // lands here.
                            return -1;
                    }

                case ICON_SHIFT:
                    // A null shiftState throws NullPointerException; CAP_SINGLE has no case and
                    // takes the default name.
                    switch (shiftState) {
                        case SMALL:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_shift_first_t" + themeNumber, "color", context.getPackageName()));
                        case CAP_FULL:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_shift_full_t" + themeNumber, "color", context.getPackageName()));
                        default:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("ic_shift_normal_t" + themeNumber, "color", context.getPackageName()));
                    }
                case EMOJI:
                    // All seven EmojiElement values have cases, so the "bg_emoji_t" default is
                    // reached only if a value is added to the enum.
                    switch (emojiElement) {
                        case EMOJI_TEXT_KEYBOARD_SHIFT:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("emoji_txt_keyboard_shift_t" + themeNumber, "color", context.getPackageName()));
                        case EMOJI_TAB_NORMAL:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("emoji_tab_normal_t" + themeNumber, "color", context.getPackageName()));
                        case EMOJI_TAB_SELECTED:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("emoji_tab_selected_t" + themeNumber, "color", context.getPackageName()));
                        case EMOJI_TAB_BACKGROUND:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("emoji_tab_bg_t" + themeNumber, "color", context.getPackageName()));
                        case EMOJI_TAB_DIVIDER:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("emoji_tab_divider_t" + themeNumber, "color", context.getPackageName()));
                        case EMOJI_LAYOUT_BACKGROUND:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("emoji_layout_bg_t" + themeNumber, "color", context.getPackageName()));
                         case EMOJI_POPUP_VAR_BG:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("popup_var_bg_t" + themeNumber, "color", context.getPackageName()));

                        default:
                            return getColorCompat(context,
                                    context.getResources().getIdentifier("bg_emoji_t" + themeNumber, "color", context.getPackageName()));
                    }

                // All thirteen ThemeColorType values are matched above, so this suggestion-color
                // fallback applies only to values added later.
                default:
                    return getColorCompat(context,
                            context.getResources().getIdentifier("sugg_txt_color_t" + themeNumber, "color", context.getPackageName()));

            }
        }

        // Any theme string without the marker, including an empty one, uses suffix "00", giving
        // names such as "key_txt_color_t00"; a null currentTheme would already have thrown at the
        // contains call.
        String themeNumber = "00";

        // Mirrors the numbered switch with suffix "00", except in the BACKGROUND branch, where
        // THEME_BACKGROUND has no case and the key-popup names carry no suffix.
        switch (colorType) {
            case SUGGESTION_TEXT_COLOR:
                return getColorCompat(context,
                        context.getResources().getIdentifier("sugg_txt_color_t" + themeNumber, "color", context.getPackageName()));

            case KEY_TEXT_COLOR:
                // Same eight function codes as the numbered text-color test, so ordinary and
                // function key text colors split identically in both paths.
                if (primaryCode == KeyCodes.KEY_EMOJI ||
                        primaryCode == KeyCodes.KEY_LANGUAGE_SWITCH ||
                        primaryCode == KeyCodes.KEY_DELETE ||
                        primaryCode == KeyCodes.KEY_CODE_30 ||
                        primaryCode == KeyCodes.KEY_CODE_46 ||
                        primaryCode == KeyCodes.KEY_CODE_63 ||

                        primaryCode == KeyCodes.KEY_SYMBOLS ||
                        primaryCode == KeyCodes.KEY_SHIFT) {
                    return getColorCompat(context,
                            context.getResources().getIdentifier("key_fun_txt_color_t" + themeNumber, "color", context.getPackageName()));
                } else {
                    return getColorCompat(context,
                            context.getResources().getIdentifier("key_txt_color_t" + themeNumber, "color", context.getPackageName()));
                }

            case POPUP_TEXT_COLOR:
                return getColorCompat(context,
                        context.getResources().getIdentifier("popup_txt_color_t" + themeNumber, "color", context.getPackageName()));

            case ICON_SETTING:
                return getColorCompat(context,
                        context.getResources().getIdentifier("ic_setting_t" + themeNumber, "color", context.getPackageName()));

            case ICON_THEME:
                return getColorCompat(context,
                        context.getResources().getIdentifier("ic_theme_t" + themeNumber, "color", context.getPackageName()));

            case ICON_EMOJIES:
                return getColorCompat(context,
                        context.getResources().getIdentifier("ic_emoji_t" + themeNumber, "color", context.getPackageName()));

            case ICON_POPUP:
                return getColorCompat(context,
                        context.getResources().getIdentifier("ic_popup_close_button_t" + themeNumber, "color", context.getPackageName()));

            // Same masking as the numbered path: an action combined with IME_FLAG_NO_ENTER_ACTION
            // falls to "ic_enter_t00".
            case ICON_ENTER:
                switch (metaState & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_search_t" + themeNumber, "color", context.getPackageName()));
                    case EditorInfo.IME_ACTION_SEND:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_send_t" + themeNumber, "color", context.getPackageName()));
                    case EditorInfo.IME_ACTION_NEXT:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_next_t" + themeNumber, "color", context.getPackageName()));
                    case EditorInfo.IME_ACTION_GO:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_go_t" + themeNumber, "color", context.getPackageName()));
                    default:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_enter_t" + themeNumber, "color", context.getPackageName()));
                }

            case ICON_BKSPACE:
                return getColorCompat(context,
                        context.getResources().getIdentifier("ic_backspace_t" + themeNumber, "color", context.getPackageName()));

            case LANGUAGE_ICON:
                return getColorCompat(context,
                        context.getResources().getIdentifier("ic_emoji_t" + themeNumber, "color", context.getPackageName()));

            case BACKGROUND:
                // There is no THEME_BACKGROUND case in this switch, so a non-numbered theme asking
                // for the theme background receives the Integer -1 from the default below, not a
                // Drawable.
                switch (bgType) {


                    case SUGGESTION_BACKGROUND:
                        return getDrawableCompat(context,
                                context.getResources().getIdentifier("bg_suggestion_t" + themeNumber, "drawable", context.getPackageName()));
                    case KEY_BACKGROUND:
                        // Same ten function-key codes and the same order of checks as the numbered
                        // path.
                        if (primaryCode == KeyCodes.KEY_EMOJI ||
                                primaryCode == KeyCodes.KEY_LANGUAGE_SWITCH ||
                                primaryCode == KeyCodes.KEY_DELETE ||
                                primaryCode == KeyCodes.KEY_SHIFT ||
                                primaryCode == KeyCodes.KEY_TOGGLE_ALT ||
                                primaryCode == KeyCodes.KEY_ENTER ||
                                primaryCode == KeyCodes.KEY_SYMBOLS ||
                                primaryCode == KeyCodes.KEY_CODE_30 ||
                                primaryCode == KeyCodes.KEY_CODE_46 ||
                                primaryCode == KeyCodes.KEY_CODE_63) {
                            return getDrawableCompat(context,
                                    context.getResources().getIdentifier("key_function_bg_t" + themeNumber, "drawable", context.getPackageName()));
                        } else if (primaryCode == KeyCodes.KEY_SPECIAL) {
                            return getDrawableCompat(context,
                                    context.getResources().getIdentifier("key_special_effect_t" + themeNumber, "drawable", context.getPackageName()));
                        } else if (primaryCode == KeyCodes.KEY_SPACE) {
                            return getDrawableCompat(context,
                                    context.getResources().getIdentifier("key_space_bg_t" + themeNumber, "drawable", context.getPackageName()));
                        } else {


                            // Built the same way as the numbered path's ordinary key background,
                            // from "key_normal_simple_t00" and "key_normal_pressed_t00".
                            StateListDrawable bg = new StateListDrawable();
                            int normalId = context.getResources().getIdentifier("key_normal_simple_t" + themeNumber, "drawable", context.getPackageName());
                            int pressedId = context.getResources().getIdentifier("key_normal_pressed_t" + themeNumber, "drawable", context.getPackageName());

                            bg.addState(new int[]{-android.R.attr.state_pressed}, getDrawableCompat(context, normalId));
                            bg.addState(new int[]{android.R.attr.state_pressed}, getDrawableCompat(context, pressedId));

                            return bg;

                        }

                    case KEY_POPUP_BACKGROUND:
                        StateListDrawable bgpop = new StateListDrawable();
                        // These two names end at "_t" with no number, unlike the "t3" names used
                        // by numbered themes.
                        int normalpopId = context.getResources().getIdentifier("key_popup_normal_simple_t", "drawable", context.getPackageName());
                        int pressedpopId = context.getResources().getIdentifier("key_popup_normal_pressed_t", "drawable", context.getPackageName());

                        bgpop.addState(new int[]{-android.R.attr.state_pressed}, getDrawableCompat(context, normalpopId));
                        bgpop.addState(new int[]{android.R.attr.state_pressed}, getDrawableCompat(context, pressedpopId));

                        return bgpop;
                    case POPUP_BACKGROUND:
                        return getDrawableCompat(context,
                                context.getResources().getIdentifier("popup_btn_t" + themeNumber, "drawable", context.getPackageName()));
                    default:
                        // Reached by THEME_BACKGROUND in this path, as well as by any
                        // BackgroundType value added later.
                        return -1;
                }

            case ICON_SHIFT:
                // CAP_SINGLE falls to the default here too, giving "ic_shift_normal_t00".
                switch (shiftState) {
                    case SMALL:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_shift_first_t" + themeNumber, "color", context.getPackageName()));
                    case CAP_FULL:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_shift_full_t" + themeNumber, "color", context.getPackageName()));
                    default:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("ic_shift_normal_t" + themeNumber, "color", context.getPackageName()));
                }
            case EMOJI:
                // Requires a non-null emojiElement, as in the numbered path; the seven current
                // values each have a case.
                switch (emojiElement) {
                    case EMOJI_TEXT_KEYBOARD_SHIFT:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("emoji_txt_keyboard_shift_t" + themeNumber, "color", context.getPackageName()));
                    case EMOJI_TAB_NORMAL:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("emoji_tab_normal_t" + themeNumber, "color", context.getPackageName()));
                    case EMOJI_TAB_SELECTED:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("emoji_tab_selected_t" + themeNumber, "color", context.getPackageName()));
                    case EMOJI_TAB_BACKGROUND:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("emoji_tab_bg_t" + themeNumber, "color", context.getPackageName()));
                    case EMOJI_TAB_DIVIDER:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("emoji_tab_divider_t" + themeNumber, "color", context.getPackageName()));
                    case EMOJI_LAYOUT_BACKGROUND:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("emoji_layout_bg_t" + themeNumber, "color", context.getPackageName()));
                    case EMOJI_POPUP_VAR_BG:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("popup_var_bg_t" + themeNumber, "color", context.getPackageName()));
                    default:
                        return getColorCompat(context,
                                context.getResources().getIdentifier("bg_emoji_t" + themeNumber, "color", context.getPackageName()));
                }

            default:
                // Suggestion text color "sugg_txt_color_t00" serves as the catch-all for colorType
                // values without a case.
                return getColorCompat(context,
                        context.getResources().getIdentifier("sugg_txt_color_t" + themeNumber, "color", context.getPackageName()));

        }
    }


    /**
     * Compatible method to get Drawable
     */
    public static Drawable getDrawableCompat(Context context, int resourceId) {
        // From API 23 the overload taking a Theme is used, with null so no theme attributes are
        // applied; older releases use the single-argument form. Both throw
        // Resources.NotFoundException for id 0 or an unknown id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getDrawable(resourceId, null);
        } else {
            return context.getResources().getDrawable(resourceId);
        }
    }

    /**
     * Compatible method to get Color
     */
    public static int getColorCompat(Context context, int resourceId) {
        // Returns a packed ARGB int; the Theme-taking overload exists from API 23, and null again
        // means no theme is applied. An id of 0 from a failed getIdentifier makes both branches
        // throw Resources.NotFoundException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(resourceId, null);
        } else {
            return context.getResources().getColor(resourceId);
        }
    }


    /**
     * True only when an active network exists and reports connected; no active network gives false
     * rather than an exception. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static float dpToPx(float dp) {
        // Scales by densityDpi divided by the 160 dpi baseline and rounds to the nearest whole
        // pixel; at 480 dpi, 10 dp becomes 10 * 3.0 = 30. System resources are used, so the
        // device's display density applies rather than any per-context override.
        return (float) Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }
}
