/*
 * Stand-in for github.ankushsachdeva.emojicon.EmojiconsPopup (the emojicon library, not served
 * here). The keyboard never shows it as a popup, so it fills the root view's emoji_keyboard_layout
 * (its rl_emojis panel when there is one) with a small grid of emoji and a backspace key, and hands
 * taps to the clicked and backspace listeners.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

/**
 * Unlike the library's EmojiconsPopup, a PopupWindow with paged emoji categories, this is a plain
 * object that rewrites the layout as soon as it is constructed.
 */
public class EmojiconsPopup {

    public static final String GRID_TAG = "emojicons";
    public static final String BACKSPACE_TAG = "emojicons_backspace";

    /**
     * Offers only these forty emoji, far fewer than the library's categories and recents.
     */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F622, 0x1F62D,
            0x1F620, 0x1F621, 0x1F631, 0x1F634, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F,
            0x1F44B, 0x270C, 0x2764, 0x1F494, 0x1F525, 0x2B50, 0x1F389, 0x1F381,
            0x1F339, 0x1F33B, 0x1F34E, 0x1F382, 0x2615, 0x1F697, 0x2708, 0x1F3E0
    };
    private static final int COLUMNS = 8;

    private EmojiconGridView.OnEmojiconClickedListener clickedListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;

    public EmojiconsPopup(View rootView, Context context) {
        ViewGroup panel = find(rootView, context, "emoji_keyboard_layout");
        if (panel == null) {
            return;
        }
        ViewGroup emojis = find(panel, context, "rl_emojis");
        if (emojis != null) {
            panel = emojis;
        }
        View old = panel.findViewWithTag(GRID_TAG);
        if (old != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        panel.addView(buildGrid(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        clickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        backspaceListener = listener;
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    private static ViewGroup find(View root, Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    private View buildGrid(Context context) {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < EMOJI.length; i++) {
            if (i % COLUMNS == 0) {
                row = addRow(context, grid);
            }
            final Emojicon emojicon = Emojicon.fromCodePoint(EMOJI[i]);
            TextView key = key(context, row, emojicon.getEmoji());
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickedListener != null) {
                        clickedListener.onEmojiconClicked(emojicon);
                    }
                }
            });
        }
        TextView backspace = key(context, addRow(context, grid), "\u232B");
        backspace.setTag(BACKSPACE_TAG);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backspaceListener != null) {
                    backspaceListener.onEmojiconBackspaceClicked(v);
                }
            }
        });
        ScrollView scroll = new ScrollView(context);
        scroll.setTag(GRID_TAG);
        scroll.addView(grid);
        return scroll;
    }

    private static LinearLayout addRow(Context context, LinearLayout grid) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView key(Context context, LinearLayout row, String text) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setTextSize(24);
        key.setGravity(Gravity.CENTER);
        key.setPadding(0, 12, 0, 12);
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return key;
    }
}
