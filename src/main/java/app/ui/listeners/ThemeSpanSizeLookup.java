/*
 * Span sizing for the theme grid, where positions 0, 9, 18 and so on take two spans and all others
 * take one.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemeListActivity activity;

    public ThemeSpanSizeLookup(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        // Every ninth position takes two spans
        if (i % 9 == 0) {
            return 2;
        } else {
            return 1;
        }
    }
}
