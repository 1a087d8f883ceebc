/*
 * Binds a list of sticker or GIF entries to a RecyclerView. Each image is loaded with Glide from
 * the base URL in AppPreferences plus the item's icon path. The static SoftKeyboard.contentType
 * sets the mode for every row: "sticker" shows the still-image view, and any other value shows the
 * GIF view. Only items whose name equals the adapter's category get an image. Taps go to the
 * StickerClickListener with the row position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.model.SubCategoryItem;

import ads.manager.AppPreferences;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String category;
    public LayoutInflater inflater;
    public StickerClickListener listener;
    public ArrayList<SubCategoryItem> stickers;

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView gifImage;
        public ImageView stickerImage;
        public AVLoadingIndicatorView loadingIndicator;
        public RelativeLayout loadingLayout;

        public StickerViewHolder(View itemView) {
            super(itemView);
            this.stickerImage = (ImageView) itemView.findViewById(R.id.img_sticker);
            this.gifImage = (ImageView) itemView.findViewById(R.id.img_gif);
            this.loadingLayout = (RelativeLayout) itemView.findViewById(R.id.rl_load);
            this.loadingIndicator = (AVLoadingIndicatorView) itemView.findViewById(R.id.avi);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the list is being updated, and that
            // value is passed on as it is.
            if (StickerAdapter.this.listener != null) {
                StickerAdapter.this.listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface StickerClickListener {
        void onItemClick(View view, int i);
    }

    public StickerAdapter(Context context, ArrayList<SubCategoryItem> stickers, String category, StickerClickListener listener) {
        this.stickers = stickers;
        this.category = category;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new StickerViewHolder(
            this.inflater.inflate(R.layout.adepter_sticker, viewGroup, false)
        );
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        // Read on every bind, so a change to contentType shows only after rows are bound again.
        if (SoftKeyboard.contentType.equals("sticker")) {
            stickerViewHolder.gifImage.setVisibility(View.GONE);
            stickerViewHolder.stickerImage.setVisibility(View.VISIBLE);
            stickerViewHolder.loadingIndicator.setVisibility(View.VISIBLE);
            stickerViewHolder.loadingLayout.setVisibility(View.GONE);
            // Rows whose name differs from category still take a slot but show nothing. Glide's
            // clear cancels any load started while the holder showed an earlier row, so a recycled
            // view doesn't keep that row's image.
            if (this.stickers.get(i).getName().equals(this.category)) {
                Glide.with(this.context).load(AppPreferences.getUrl() + this.stickers.get(i).getIcon()).into(stickerViewHolder.stickerImage);
                return;
            }
            Glide.with(this.context).clear(stickerViewHolder.stickerImage);
            return;
        }
        stickerViewHolder.gifImage.setVisibility(View.VISIBLE);
        stickerViewHolder.stickerImage.setVisibility(View.GONE);
        stickerViewHolder.loadingIndicator.setVisibility(View.GONE);
        stickerViewHolder.loadingLayout.setVisibility(View.VISIBLE);
        if (this.stickers.get(i).getName().equals(this.category)) {
            // GIF mode caches both source and decoded data on disk and crops the image to fill the
            // view; the sticker path uses Glide's defaults.
            Glide.with(this.context).load(AppPreferences.getUrl() + this.stickers.get(i).getIcon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop().into(stickerViewHolder.gifImage);
        } else {
            Glide.with(this.context).clear(stickerViewHolder.gifImage);
        }
    }
}
