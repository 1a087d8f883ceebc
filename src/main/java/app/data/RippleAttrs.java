/*
 * Holds attribute ID arrays in the form obtainStyledAttributes takes, plus index constants that
 * RippleView passes to TypedArray getters to read each slot of rippleViewAttrs. The constants are
 * package-private, so only app.data code reads them.
 */
package app.data;

public final class RippleAttrs {
    public static final class RippleStyleable {
        public static final int[] rippleViewAttrs = {
                2130969021,
                2130969022,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969027
        };

        public static final int[] themeAttrs = {
                android.R.attr.theme, android.R.attr.focusable,
                2130968997, 2130968998,
                2130969131
        };
    }

    // Indices into rippleViewAttrs.
    static final int R_styleable_color = 0;
    /**
     * Each index must equal its slot in rippleViewAttrs, since TypedArray getters read by
     * position.
     */
    static final int R_styleable_duration = 1;
    static final int R_styleable_radius = 2;
    static final int R_styleable_rippleCount = 3;
    static final int R_styleable_scale = 4;
    static final int R_styleable_strokeWidth = 5;
    static final int R_styleable_type = 6;
}
