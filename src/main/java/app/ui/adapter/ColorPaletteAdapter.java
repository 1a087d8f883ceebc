/*
 * Feeds a list of colour swatches, tinting each row with its ThemeColor's colour string. The
 * swatch whose string equals the keyboard's saved background colour shows a check mark. Rows are
 * recycled through a view holder kept in each view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.model.ThemeColor;

import ads.manager.KeyboardPrefs;

import com.sydanix.easykannadatyping.R;

import java.util.ArrayList;

public class ColorPaletteAdapter extends BaseAdapter {
    public Context context;
    public final ArrayList<ThemeColor> items;
    public KeyboardPrefs prefs;

    public ColorPaletteAdapter(Context context, ArrayList<ThemeColor> items) {
        this.items = items;
        this.context = context;
        this.prefs = new KeyboardPrefs(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ColorViewHolder colorViewHolder;
        // A new row is inflated and its two image views are cached in the tag, while a recycled
        // row reuses them. Both paths then set tint and check state, so nothing from an earlier
        // position stays.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_palette_item, null);
            colorViewHolder = new ColorViewHolder((NoOpHolder) null);
            colorViewHolder.colorView = (ImageView) view.findViewById(R.id.color);
            colorViewHolder.checkedView = (ImageView) view.findViewById(R.id.checked);
            view.setTag(colorViewHolder);
        } else {
            colorViewHolder = (ColorViewHolder) view.getTag();
        }
        // parseColor accepts strings such as "#RRGGBB" and throws on a string it can't parse.
        colorViewHolder.colorView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(i).getColor())));
        // Plain equals, so case must match: a saved "#ff0000" and a listed "#FF0000" show no
        // check.
        if (this.prefs.getBackgroundColor().equals(this.items.get(i).getColor())) {
            colorViewHolder.checkedView.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.checkedView.setVisibility(View.GONE);
        }
        return view;
    }

    private static class ColorViewHolder {
        public ImageView checkedView;
        public ImageView colorView;

        public ColorViewHolder() {
        }

        public ColorViewHolder(NoOpHolder noOpHolder) {
            this();
        }
    }
}
