/*
 * Opens the remove-ads screen, using the activity held by the ThemeAdapter it was built with, when
 * the view it is set on is tapped.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.RemoveAdsActivity;

public class RemoveAdsClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;

    public RemoveAdsClickListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, RemoveAdsActivity.class));
    }
}
