/*
 * Paints every key of the current keyboard itself, picking each key's background, label size and
 * icon tint from the stored keyboard preferences each time the view is drawn. Both constructors
 * share initialize(), which creates the KeyboardPrefs object and loads the label typeface that
 * onDraw then reads on every pass. onDraw walks the key list in order and, for each key, draws a
 * background drawable, then either its label text or its icon. setShifted changes the shift state
 * of a CustomKeyboard and forces a redraw, so toDisplayLabel can upper-case short labels.
 * onLongPress turns a few long presses into a mode-change code or the text "+" or "#".
 */
package com.android.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.keyboard.ui.CustomKeyboard;

import ads.manager.ActiveKeyboards;
import ads.manager.KeyboardPrefs;

import com.sydanix.easykannadatyping.R;

import java.util.List;

/**
 * Extends the platform KeyboardView. Its onDraw does not call super.onDraw, so the key images on
 * screen come only from the loop in this class.
 */
public class LatinKeyboardView extends KeyboardView {
    /**
     * Custom key code that onLongPress passes to the action listener's onKey when the cancel key
     * is long-pressed. It is negative and differs from every character code this class tests (10,
     * 32, 42 and 48).
     */
    public static final int MODE_CHANGE_KEY = -100;
    /**
     * Typeface loaded from the app's assets in initialize(). onDraw applies it to every key label,
     * whatever text size the label gets.
     */
    public Typeface keyTypeface;
    /**
     * Preference reader created in initialize(). onDraw queries its foreground colour, border
     * flag, theme type and theme name on every draw.
     */
    public KeyboardPrefs settings;
    /**
     * Context given to the constructor. It is used to load drawables and the lang string resource
     * and to get the window service.
     */
    public Context context;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be stored before initialize() runs, because initialize builds
        // KeyboardPrefs from this field. In the other order the prefs would be built from null.
        this.context = context;
        initialize();
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Used when a default style attribute is supplied. defStyle goes only to KeyboardView, and
        // the field setup and initialize() call follow in the same order as in the two-argument
        // constructor.
        this.context = context;
        initialize();
    }

    private void initialize() {
        // Needs the context field to be set already; both constructors assign it first.
        settings = new KeyboardPrefs(context);
        // Typeface.createFromAsset throws a RuntimeException if the font asset cannot be found, so
        // a missing file fails view creation here rather than later in onDraw.
        keyTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/fonttt.ttf");
    }

    /**
     * Tints a drawable with one colour through the androidx compat wrapper, which applies tinting
     * the same way across platform API levels.
     */
    public void applyDrawableStyle(Drawable d, int color) {
        DrawableCompat.setTint(DrawableCompat.wrap(d), color);
    }

    /**
     * Replaces KeyboardView's key painting. For each key it first picks a background by pressed
     * state, border setting, theme type and theme name, sets the background to the key's rectangle
     * and draws it. It then draws either the label (shadowed, sized by length) or the icon
     * (centred or stretched for space, tinted by theme).
     */
    @Override
    public void onDraw(Canvas canvas) {
        Drawable dr = null;
        // A keyboard must already be set on the view before the first draw, since getKeys() is
        // called on the result without a check.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // The foreground colour string is passed to Color.parseColor for both label text and icon
        // tint. It therefore must be a format parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; otherwise parseColor throws IllegalArgumentException.
        String fgKey = settings.getForegroundColor();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // getDimensionPixelSize converts the dimension resources to whole pixels for the current
        // screen density. dp14 is used for multi-character labels, and dp18 for single characters
        // and multi-code keys.
        int textSize = getResources().getDimensionPixelSize(R.dimen.dp14);
        int largetextSize = getResources().getDimensionPixelSize(R.dimen.dp18);
        Paint p = new Paint();
        // CENTER alignment makes the x passed to drawText the horizontal midpoint of the text,
        // which is why the label is drawn at key.x + key.width / 2.
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(Color.parseColor(fgKey));
        p.setAntiAlias(true);
        p.setTypeface(keyTypeface);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeJoin(Paint.Join.ROUND);
        // Keys are drawn in list order, each background immediately followed by that key's own
        // label or icon, so a key's text always lands on top of its own background.
        for (Keyboard.Key key : keys) {
            Log.e("CheckKeys", key.codes[0] + "");
            // The pressed state is checked first and wins over every border and theme setting. A
            // held key therefore shows the same pressed drawable whichever theme is active.
            if (key.pressed) {
                // Modifier keys get button_pressed and all other keys get key_presed.
                int backid = key.modifier ? R.drawable.button_pressed : R.drawable.key_presed;
                dr = ContextCompat.getDrawable(context, backid);
            } else {
                // Only the exact string "show" selects the bordered backgrounds. Any other value
                // falls to the else branch that uses the not_show_boarder drawables.
                if (settings.getShowBorder().equals("show")) {
                    // "theme" picks drawables from one of the named built-in themes below;
                    // "custom_theme" uses the generic key_unpresed/button_normal set further down.
                    if (settings.getSelectThemeType().equals("theme")) {
                        // Each named theme below runs the same four-step choice with its own
                        // drawable family. First the normal background, then dull for label-less
                        // keys, enter for label-less code 10, and dull for listed function labels
                        // or a modifier "-". Theme names are matched exactly and case-sensitively.
                        if (settings.getThemeName().equals("Light_Gray")) {
                            // The normal background is assigned first as the fallback. The checks
                            // that follow only overwrite it, so any labelled key that matches none
                            // of them keeps this drawable.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_light_gray);
                            // Keys without a label (drawn by icon) get the dull background.
                            // Checking this before the label comparisons also keeps
                            // key.label.equals from being called on null.
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_light_gray);
                                // Code 10 is the newline character, so a label-less enter key gets
                                // the theme's enter background instead of the dull one. An enter
                                // key that has a text label such as "Go" or "Done" is handled by
                                // the label list below and gets the dull background.
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_light_gray);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2")
                                    || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label
                                    .equals("Next")
                                    || key.label
                                    .equals("Go")
                                    || key.label
                                    .equals("Send")
                                    || key.label
                                    .equals("Done")
                                    || key.label
                                    .equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                // Function-style labels get the dull background. The match is
                                // exact and case-sensitive, so "abc" or "done" would keep the
                                // normal background. The lang string resource is also compared,
                                // and it is read from resources for every key on every draw.
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_light_gray);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                // A "-" label is dull only when the key is a modifier. A plain
                                // character "-" key keeps the normal background.
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_light_gray);
                            }
                        } else if (settings.getThemeName().equals(
                                "Night_Rider")) {
                            // Night_Rider drawables. Later in this method, Night_Rider is also the
                            // one theme whose label-less enter icon is tinted with the user's
                            // foreground colour rather than a fixed colour.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_night_rider);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_night_rider);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_night_rider);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_night_rider);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_night_rider);
                            }
                        } else if (settings.getThemeName().equals("Razzmatazz")) {
                            // Razzmatazz drawables, chosen by the same order as above. Its enter
                            // icon later falls into the default branch and is tinted "#ffffff".
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_razzmatazz);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_razzmatazz);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_razzmatazz);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_razzmatazz);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_razzmatazz);
                            }
                        } else if (settings.getThemeName().equals("Blue_Lagoon")) {
                            // Blue_Lagoon drawables. Its enter icon likewise gets the default
                            // "#ffffff" tint later in this method.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_blue_lagoon);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_blue_lagoon);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_blue_lagoon);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_blue_lagoon);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_blue_lagoon);
                            }
                        } else if (settings.getThemeName().equals("Rose_Taupe")) {
                            // Rose_Taupe drawables; the same normal, dull and enter choices apply.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_rose_taupe);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_rose_taupe);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_rose_taupe);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_rose_taupe);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_rose_taupe);
                            }


                        } else if (settings.getThemeName().equals("Fire_Engine_Red")) {
                            // Fire_Engine_Red drawables, selected by the same label and code
                            // checks as the other themes.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_fire_engine_red);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_fire_engine_red);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_fire_engine_red);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_fire_engine_red);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_fire_engine_red);
                            }

                        } else if (settings.getThemeName().equals("Brink_Pink")) {
                            // Brink_Pink drawables. Here too the enter background only applies to
                            // an enter key without a label.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_brink_pink);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_brink_pink);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_brink_pink);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_brink_pink);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_brink_pink);
                            }

                        } else if (settings.getThemeName().equals("Oxford_Blue")) {
                            // Oxford_Blue drawables. Its label-less enter icon is later tinted
                            // with the fixed colour "#282C2D" instead of the foreground colour.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_oxford_blue);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_oxford_blue);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_oxford_blue);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_oxford_blue);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_oxford_blue);
                            }

                        } else if (settings.getThemeName().equals("Lucky_Point")) {
                            // Lucky_Point drawables, following the same fallback-then-override
                            // order.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_lucky_point);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_lucky_point);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_lucky_point);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_lucky_point);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_lucky_point);
                            }

                        } else if (settings.getThemeName().equals("Royal_Blue")) {
                            // Royal_Blue drawables, selected in the same order as the other
                            // themes.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_royal_blue);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_royal_blue);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_royal_blue);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_royal_blue);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_royal_blue);
                            }

                        } else if (settings.getThemeName().equals("Link_Water")) {
                            // Link_Water drawables. Its enter icon has its own branch later, which
                            // tints it "#ffffff", the same colour as the default branch.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_link_water);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_link_water);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_link_water);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_link_water);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_link_water);
                            }

                        } else if (settings.getThemeName().equals("Gunmetal")) {
                            // Gunmetal drawables, chosen with the same checks.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_gunmetal);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_gunmetal);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_gunmetal);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_gunmetal);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_gunmetal);
                            }

                        } else if (settings.getThemeName().equals("Studio")) {
                            // Studio drawables, chosen with the same checks.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_studio);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_studio);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_studio);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_studio);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_studio);
                            }

                        } else if (settings.getThemeName().equals("Chambray")) {
                            // Chambray drawables, chosen with the same checks.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_chambray);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_chambray);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_chambray);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_chambray);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_chambray);
                            }

                        } else if (settings.getThemeName().equals("Finlandia")) {
                            // Finlandia, the last named theme in the chain, chosen with the same
                            // checks.
                            dr = ContextCompat.getDrawable(context,
                                    R.drawable.theme_normal_key_background_finlandia);
                            if (key.label == null) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.theme_dull_key_background_finlandia);
                                if (key.codes[0] == 10) {
                                    dr = ContextCompat.getDrawable(context,
                                            R.drawable.theme_enter_key_background_finlandia);
                                }
                            } else if (key.label.equals("ABC")
                                    || key.label.equals(",")
                                    || key.label.equals("1/2")
                                    || key.label.equals("2/2") || key.label
                                    .equals(".")
                                    || key.label.equals("123")
                                    || key.label.equals("Next")
                                    || key.label.equals("Go")
                                    || key.label.equals("Send")
                                    || key.label.equals("Done")
                                    || key.label.equals(".com")
                                    || key.label.equals(context
                                    .getResources().getString(
                                            R.string.lang))) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_finlandia);
                            } else if (key.modifier
                                    && key.label.equals("-")) {
                                dr = ContextCompat
                                        .getDrawable(context,
                                                R.drawable.theme_dull_key_background_finlandia);
                            }

                        }
                    } else if (settings.getSelectThemeType().equals("custom_theme")) {
                        // For a custom theme, labelled keys start with key_unpresed, and
                        // label-less and function keys are switched to button_normal. Unlike the
                        // named themes there is no modifier "-" rule here, so a "-" key keeps
                        // key_unpresed.
                        dr = ContextCompat.getDrawable(context,
                                R.drawable.key_unpresed);
                        if (key.label == null) {
                            // Label-less keys get button_normal, and the null check must come
                            // before any key.label.equals call.
                            dr = ContextCompat.getDrawable(context, R.drawable.button_normal);
                            // For a custom theme the enter key gets the same button_normal as any
                            // other label-less key, so the result does not change here.
                            if (key.codes[0] == 10) {
                                dr = ContextCompat.getDrawable(context,
                                        R.drawable.button_normal);
                            }
                        } else if (key.label.equals("ABC")
                                || key.label.equals(",")
                                || key.label.equals("1/2")
                                || key.label.equals("2/2")
                                || key.label
                                .equals(".")
                                || key.label.equals("123")
                                || key.label
                                .equals("Next")
                                || key.label
                                .equals("Go")
                                || key.label
                                .equals("Send")
                                || key.label
                                .equals("Done")
                                || key.label
                                .equals(".com")
                                || key.label.equals(context
                                .getResources().getString(
                                        R.string.lang))) {
                            // The same function-label list as the named themes, mapped to
                            // button_normal.
                            dr = ContextCompat
                                    .getDrawable(context,
                                            R.drawable.button_normal);
                        }

                    }


                } else {
                    // With borders hidden, theme type and theme name are ignored. Modifier keys
                    // get button_pressed_not_show_boarder and all other unpressed keys get
                    // key_presed_not_show_boarder.
                    int backid = key.modifier ? R.drawable.button_pressed_not_show_boarder
                            : R.drawable.key_presed_not_show_boarder;
                    dr = ContextCompat.getDrawable(context, backid);
                }
            }
            // A Drawable draws into its bounds, which are empty by default, so the background is
            // sized to the key's rectangle before drawing. Example: a key at x=10, y=20,
            // width=100, height=150 gets bounds (10, 20, 110, 170).
            dr.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
            dr.draw(canvas);
            // The shown label passes through toDisplayLabel, so shift can turn "a" into "A". For
            // label-less keys keyLetter stays null, and the check below sends them to the icon
            // branch.
            String keyLetter = key.label == null ? null : toDisplayLabel(
                    key.label).toString();

            if (key.label != null) {
                // A label longer than one character on a key with a single code gets the smaller
                // size; everything else gets the larger one. Example: "ABC" with codes {-2} uses
                // dp14, and "a" uses dp18. A two-character label whose key has two codes also uses
                // dp18.
                if (keyLetter.length() > 1 && key.codes.length < 2) {
                    p.setTextSize(textSize);

                    // Both branches set the same typeface; only the text size differs between
                    // them.
                    p.setTypeface(keyTypeface);
                } else {
                    p.setTextSize(largetextSize);
                    p.setTypeface(keyTypeface);
                }
                // A one-pixel shadow with no offset in a fixed colour is drawn around the label
                // text.
                p.setShadowLayer(1, 0, 0, Color.parseColor("#d0d0d0"));
                // x is the key centre because of CENTER alignment. y is the text baseline, placed
                // 10 pixels below the key's vertical midpoint. Example: y=0, height=150 gives a
                // baseline at 85.
                canvas.drawText(keyLetter, key.x + (key.width / 2), key.y
                        + (key.height / 2) + 10, p);
                // A radius of 0 removes the shadow layer from the shared Paint after each label,
                // so the shadow only lasts for that one drawText call.
                p.setShadowLayer(0, 0, 0, 0);
            } else {
                // Any exception while placing, tinting or drawing this key's icon is caught and
                // printed, and the loop goes on to the next key. A key with neither label nor
                // icon, for example, throws NullPointerException here and is skipped.
                try {
                    // Centres the icon at its intrinsic size. Example: key x=10, width=100, icon
                    // width 40 gives left 10 + (100 - 40) / 2 = 40 and right 80. The vertical
                    // bounds are worked out the same way from height.
                    key.icon.setBounds(
                            key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                            key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                            key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                            key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                    // Code 32 is the space character. Its icon is not centred but stretched to the
                    // key width less 25 pixels on each side, and to the key height less 10 pixels
                    // at the bottom. Example: width 300 gives bounds x+25 to x+275.
                    if (key.codes[0] == 32) {
                        key.icon.setBounds(key.x + 25, key.y,
                                key.x + key.width - 25, key.y + key.height - 10);
                    }
                    // Mirrors the background choice: tinting depends on the border flag, then on
                    // theme type. A bordered key whose theme type is neither "theme" nor
                    // "custom_theme" gets no setColorFilter call here, so the icon keeps whatever
                    // filter it already carries.
                    if (settings.getShowBorder().equals("show")) {
                        if (settings.getSelectThemeType().equals("theme")) {
                            // Under named themes only the label-less enter key is tinted per
                            // theme. Every other icon takes the foreground colour.
                            if (key.codes[0] == 10) {
                                // Night_Rider's enter icon follows the user's foreground colour.
                                if (settings.getThemeName().equals(
                                        "Night_Rider")) {
                                    key.icon.setColorFilter(
                                            Color.parseColor(fgKey),
                                            PorterDuff.Mode.SRC_ATOP);
                                } else if (settings.getThemeName().equals("Oxford_Blue")) {
                                    // Oxford_Blue's enter icon uses one fixed colour regardless of
                                    // the foreground preference.
                                    key.icon.setColorFilter(
                                            Color.parseColor("#282C2D"),
                                            PorterDuff.Mode.SRC_ATOP);
                                } else if (settings.getThemeName().equals("Link_Water")) {
                                    // Link_Water gets "#ffffff", the same value as the default
                                    // branch that follows.
                                    key.icon.setColorFilter(
                                            Color.parseColor("#ffffff"),
                                            PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    // Every other named theme tints its enter icon "#ffffff".
                                    key.icon.setColorFilter(
                                            Color.parseColor("#ffffff"),
                                            PorterDuff.Mode.SRC_ATOP);
                                }
                            } else {
                                // SRC_ATOP paints the colour only where the icon has pixels, so
                                // the icon's shape is kept and its colour replaced.
                                key.icon.setColorFilter(Color.parseColor(fgKey),
                                        PorterDuff.Mode.SRC_ATOP);
                            }
                        } else if (settings.getSelectThemeType().equals("custom_theme")) {
                            // Custom themes tint all icons, enter included, with the foreground
                            // colour.
                            key.icon.setColorFilter(Color.parseColor(fgKey),
                                    PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        // With borders hidden, every icon gets the foreground colour, whatever the
                        // theme.
                        key.icon.setColorFilter(Color.parseColor(fgKey), PorterDuff.Mode.SRC_ATOP);
                    }

                    // Drawn after its bounds and filter are set, so the space-key stretch and the
                    // tint both apply on this draw.
                    key.icon.draw(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Returns true only when the current keyboard is a CustomKeyboard and its shift state was set.
     * Any other keyboard type gets false and is left unchanged.
     */
    @Override
    public boolean setShifted(boolean shifted) {
        Keyboard keyboard = getKeyboard();
        // The empty branch lets CustomKeyboard instances continue to the shift update below.
        if (keyboard instanceof CustomKeyboard) {

        } else {
            return false;
        }
        // The new shift state is read back by toDisplayLabel through getKeyboard().isShifted()
        // during the next draw.
        keyboard.setShifted(shifted);
        // Forces every key to be redrawn, so labels change case right away rather than only on
        // keys that happen to be redrawn for other reasons.
        invalidateAllKeys();
        return true;
    }

    // Upper-cases short lowercase labels while the keyboard is shifted.
    private CharSequence toDisplayLabel(CharSequence label) {
        // All three conditions must hold: the keyboard is shifted, the label is under three
        // characters, and its first character is lowercase. Example: "a" becomes "A" and "ab"
        // becomes "AB", while "abc" (length 3) and "A1" stay as they are. toUpperCase uses the
        // default locale.
        return getKeyboard().isShifted()
                && label != null
                && label.length() < 3
                && Character.isLowerCase(label.charAt(0)) ? label
                .toString().toUpperCase() : label;
    }

    @Override
    public boolean onLongPress(Keyboard.Key popupKey) {
        // Only the first code of the long-pressed key is used to pick the special cases below.
        int primaryCode = popupKey.codes[0];
        // A long press on the cancel key is sent to the listener as MODE_CHANGE_KEY with null key
        // codes. Returning true marks the long press as handled, so no popup keyboard opens.
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(MODE_CHANGE_KEY, null);
            return true;
        }
        // Code 48 is '0'. On the numeric keyboard a long press enters "+" instead, and the
        // keyboards are compared by reference to the instance held in
        // ActiveKeyboards.numericKeyboard.
        if (primaryCode == 48
                && getKeyboard() == ActiveKeyboards.numericKeyboard) {
            getOnKeyboardActionListener().onText("+");
            return true;
        } else if (popupKey.codes[0] == 42
                && getKeyboard() == ActiveKeyboards.numericKeyboard) {

            // Code 42 is '*'. On the same numeric keyboard instance, a long press enters "#".
            getOnKeyboardActionListener().onText("#");
            return true;
        } else {
            // All other long presses, and '0' or '*' on any other keyboard, fall back to
            // KeyboardView's own handling, such as opening the key's popup keyboard.
            return super.onLongPress(popupKey);
        }
    }

    /**
     * Overrides only to forward the flag to KeyboardView; key preview behaviour is exactly the
     * base class's.
     */
    @Override
    public void setPreviewEnabled(boolean previewEnabled) {
        super.setPreviewEnabled(previewEnabled);
    }
}
