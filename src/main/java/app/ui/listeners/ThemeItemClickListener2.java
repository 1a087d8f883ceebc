package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;

import ads.manager.AppPreferences;

public class ThemeItemClickListener2 implements View.OnClickListener
{
    public final ThemeListActivity activity;
    public final int position;

    public ThemeItemClickListener2(ThemeListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        AppPreferences.setDefaultCount(position);
        activity.applyTheme(position);
    }
}
