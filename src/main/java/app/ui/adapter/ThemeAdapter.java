/*
 * Lists keyboard themes in a RecyclerView, with an ad slot at position 0 and at every ninth
 * position after it. The labels, background drawables, text colours and background colours are
 * parallel lists indexed by adapter position, ad slots included. They must therefore each be at
 * least as long as labels, which sets the item count. A theme row shows a check when its
 * upper-cased background colour equals the saved one. An ad row starts loading a native ad once
 * per holder unless ads were removed, and its remove-ads link opens the remove-ads screen.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import ads.manager.AdHelper;
import ads.manager.KeyboardPrefs;

import com.sydanix.easykannadatyping.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ThemeClickListener clickListener;
    public ArrayList<String> backgroundColors;
    public ArrayList<String> textColors;
    public List<String> labels;
    public List<Integer> backgroundResIds;
    public KeyboardPrefs prefs;
    public static final int VIEW_TYPE_AD = 1;
    public static final int VIEW_TYPE_THEME = 2;
    public LayoutInflater inflater;

    public ThemeAdapter(Activity activity, List<Integer> backgroundResId, List<String> themeLabels, ArrayList<String> backgroundColors, ArrayList<String> textColors) {
        this.backgroundResIds = backgroundResId;
        this.activity = activity;
        this.labels = themeLabels;
        this.backgroundColors = backgroundColors;
        this.textColors = textColors;
        this.prefs = new KeyboardPrefs(activity);
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so ad slots get the native ad layout and every
        // other position gets the theme layout.
        if (viewType == VIEW_TYPE_AD) {
            viewHolder = new NativeViewHolder(
                inflater.inflate(R.layout.native_bottom, viewGroup, false)
            );
        }else{
            viewHolder = new ThemeViewHolder(
                inflater.inflate(R.layout.images_palette_item, viewGroup, false)
            );
        }
        return viewHolder;
    }


    public void setClickListener(ThemeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Counts ad slots too: with 20 labels, positions 0, 9 and 18 are ads and 17 are themes,
        // and the labels at ad positions are never shown.
        return this.labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(getItemViewType(position) == VIEW_TYPE_AD){
            NativeViewHolder nativeViewHolder = (NativeViewHolder) viewHolder;

            // An empty container means this holder has no ad yet; a recycled holder that already
            // holds one skips loading again.
            if (nativeViewHolder.adContainer.getChildCount() <= 0 && !this.prefs.getRemoveAds()) {
                AdHelper.loadFacebookNative(this.activity, nativeViewHolder.adContainer, nativeViewHolder.loadingLayout, nativeViewHolder.removeAdsText);
            }
            // Position 0 keeps its slot but hides both the ad and the loading view; ads show from
            // position 9 on.
            if (position == 0) {
                nativeViewHolder.adContainer.setVisibility(View.GONE);
                nativeViewHolder.loadingLayout.setVisibility(View.GONE);
            }else{
                nativeViewHolder.adContainer.setVisibility(View.VISIBLE);
                nativeViewHolder.loadingLayout.setVisibility(View.VISIBLE);
            }
            // With ads removed, the loading view stays hidden, and the container keeps the
            // visibility set above.
            if (this.prefs.getRemoveAds()) {
                nativeViewHolder.loadingLayout.setVisibility(View.GONE);
            }


            // A new listener is set on each bind, and it keeps a reference to this adapter so it
            // can reach its activity.
            nativeViewHolder.removeAdsText.setOnClickListener(new RemoveAdsClickListener(this));

        }else{
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
            // Position 1, the first theme row, hides its language text; every other theme row
            // shows it.
            if(position == 1){
                themeViewHolder.langText.setVisibility(View.GONE);
            }else{
                themeViewHolder.langText.setVisibility(View.VISIBLE);
            }
            themeViewHolder.colorImage.setBackgroundResource(this.backgroundResIds.get(position));
            themeViewHolder.langText.setTextColor(Color.parseColor(this.textColors.get(position)));
            themeViewHolder.themeName.setText(this.labels.get(position));
            // Only the list colour is upper-cased, so the saved colour must already be upper case
            // to match. A saved "#1A2B3C" matches a listed "#1a2b3c", but a saved "#1a2b3c"
            // matches nothing.
            if (this.prefs.getBackgroundColor().equals(this.backgroundColors.get(position).toUpperCase())) {
                themeViewHolder.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                themeViewHolder.checkedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 and every multiple of 9 are ad slots: 0, 9 and 18 are ads, while 1 to 8 and
        // 10 to 17 are themes.
        if(position % 9 == 0)
            return VIEW_TYPE_AD;
        else
            return VIEW_TYPE_THEME;
    }

    private class NativeViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public LinearLayout loadingLayout;
        public TextView removeAdsText;

        public NativeViewHolder(View itemView) {
            super(itemView);
            this.adContainer = (FrameLayout) itemView.findViewById(R.id.FLNative);
            this.loadingLayout = (LinearLayout) itemView.findViewById(R.id.ll_loading);
            this.removeAdsText = (TextView) itemView.findViewById(R.id.txtRemove);
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView checkedIcon;
        public ImageView colorImage;
        public TextView langText;
        public TextView themeName;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            this.colorImage = (ImageView) itemView.findViewById(R.id.Imagecolor);
            this.checkedIcon = (ImageView) itemView.findViewById(R.id.checked);
            this.themeName = (TextView) itemView.findViewById(R.id.txtThemeName);
            this.langText = (TextView) itemView.findViewById(R.id.txtLang);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the raw adapter position, which counts ad slots, so it indexes the parallel
            // theme lists directly.
            if (ThemeAdapter.this.clickListener != null) {
                ThemeAdapter.this.clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ThemeClickListener {
        void onItemClick(View view, int i);
    }
}
