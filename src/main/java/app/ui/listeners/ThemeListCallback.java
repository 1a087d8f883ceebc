/*
 * Retrofit callback that fills the custom theme screen once the theme list arrives. From the
 * response body it stores the color and image lists on the activity. It binds the color grid to a
 * new ColorPaletteAdapter with a ColorItemClickListener. It then appends one rounded,
 * center-cropped thumbnail per image to the images_palette layout, each with a
 * ThemeImageClickListener that carries its index. Both outcomes close AdHelper's loading dialog,
 * and a failed call is only logged.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.model2.ThemeConfig;
import app.ui.adapter.ColorPaletteAdapter;
import ads.manager.AdHelper;
import ads.manager.AppPreferences;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CustomThemeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeListCallback implements Callback<ThemeConfig> {
    public final CustomThemeActivity activity;

    public ThemeListCallback(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ThemeConfig> call, Response<ThemeConfig> response) {
        AdHelper.dismissLoadingDialog();
        // Retrofit returns a null body for unsuccessful responses, which leaves the palettes
        // empty.
        if (response.body() != null) {
            this.activity.customColors = response.body().getColors();
            this.activity.customImages = response.body().getBackImages();
            activity.paletteAdapter = new ColorPaletteAdapter(activity, activity.customColors);
            activity.colorPalette.setAdapter(activity.paletteAdapter);
            activity.colorPalette.setOnItemClickListener(new ColorItemClickListener(this));
            // getBackImages must return a non-null list here; an empty list adds no thumbnails.
            // Views are appended without first clearing the layout.
            for (int i = 0; i < activity.customImages.size(); i++) {
                LinearLayout imagePalette = (LinearLayout) activity.findViewById(R.id.images_palette);
                final ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imagePalette.addView(imageView);
                Glide.with(activity).load(AppPreferences.getUrl() + activity.customImages.get(i).getBackImage()).placeholder(R.drawable.placeholder)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
                // Dividing a pixel dimension by density gives a dp count, which is then used as
                // pixels. For example, 20dp on a density-2 screen is 40px, and 40 / 2 gives 20px
                // padding.
                final int padding = (int) (activity.getResources().getDimension(R.dimen.dpimage) / activity.getResources().getDisplayMetrics().density);
                imageView.setPadding(padding, 0, padding, 0);
                // Width and height use the same px-to-density division on dp430 and dp300.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (activity.getResources().getDimension(R.dimen.dp430) / activity.getResources().getDisplayMetrics().density),
                         (int) (activity.getResources().getDimension(R.dimen.dp300) / activity.getResources().getDisplayMetrics().density));
                imageView.setLayoutParams(layoutParams);
                // Each listener captures its own i, which matches the thumbnail's position in
                // customImages.
                imageView.setOnClickListener(new ThemeImageClickListener(this, i));
            }
        }
    }

    @Override
    public void onFailure(Call<ThemeConfig> call, Throwable t) {
        Log.e("spideronerror: ", "" + t.getMessage());
        AdHelper.dismissLoadingDialog();
    }
}
